/*
 * Holds one member profile in memory and updates it through three suspend calls: two fetch data
 * through the provider and merge it into the current profile, and login only sets the member key.
 * Each update runs under one mutex and returns the new profile.
 */
package app.auth2

import app.login3.MemberProfile as MemberProfile2
import app.login.provider.MemberProfileProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 會員狀態管理
 */
class MemberProfileManager(private val memberProfileProvider: MemberProfileProvider) {
    private val mutex = Mutex()

    @Volatile
    var profile = MemberProfile2()

    /**
     * 取得會員手機綁定資料
     */
    suspend fun loadCachedProfile(): Result<MemberProfile2> {
        // A provider failure passes through unchanged and leaves profile untouched.
        return memberProfileProvider.getCellPhoneAccountInfo().mapCatching { cellPhoneAccountInfo ->
            mutex.withLock {
                // The read and the write share the lock so that concurrent merges keep each
                // other's fields.
                profile = profile.withCellPhoneAccountInfo(cellPhoneAccountInfo)
                profile
            }
        }
    }

    suspend fun fetchProfile(): Result<MemberProfile2> {
        return memberProfileProvider.getMemberProfileFromService().mapCatching { memberProfileInfo ->
            mutex.withLock {
                profile = profile.withMemberProfile(memberProfileInfo)
                profile
            }
        }
    }

    suspend fun login(memberId: Int): Result<MemberProfile2> {
        return mutex.withLock {
            profile.copy(memberPk = memberId).let {
                profile = it
                Result.success(it)
            }
        }
    }
}
