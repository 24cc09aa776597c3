package app.di

import app.login3.MemberProfile
import app.login3.MemberProfileCache
import kotlin.coroutines.Continuation

/**
 * The step LoginProfileStoreDefinition runs once per install: the profile read from the old
 * preferences file is written into the new one ([MemberProfileCache.Action.Migrate]), before the
 * old file is emptied.
 */
class MemberProfileMigration(
    private val cache: MemberProfileCache,
    private val profile: MemberProfile,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    fun runBlocking() {
        kotlinx.coroutines.runBlocking { cache.update(MemberProfileCache.Action.Migrate(profile)) }
    }
}
