/*
 * Keeps a member profile stored in SharedPreferences and copied into a MemberProfileManager's
 * profile property. Construction reads the stored values into the manager. update then dispatches
 * on a sealed Action: most actions take a profile from the manager (fetch, cached load, login) or
 * from the caller and write it to preferences. RestoreAction copies preferences back into the
 * manager, and BindCellphone changes both. save and loadProfile must share the companion keys,
 * since each field round-trips only through its key.
 */
package app.login3

import android.content.SharedPreferences

import androidx.core.content.edit

import app.auth2.MemberProfileManager

class MemberProfileCache(
    val sharedPreferences: SharedPreferences,
    val dataSource: MemberProfileManager
) {

    init {
        // Reading at construction means that, with nothing stored, the manager starts with a
        // profile whose memberPk and channelId are -1 and whose text fields are mostly empty.
        val profile = loadProfile(sharedPreferences)
        dataSource.profile = profile
    }

    /**
     * [action] 更新action.
     */
    suspend fun update(action: Action): Result<Unit> {

        when (action) {
            is Action.Migrate -> {
                val data = action.data
                // Migrate writes only to preferences and leaves the manager's profile as it was;
                // save is not inside a try here, so an exception from it is thrown to the caller
                // instead of being returned as a Result.
                save(sharedPreferences, data)
            }
            is Action.FetchAction -> {

                val result = dataSource.fetchProfile()
                // exceptionOrNull is non-null whenever isFailure is true, so the !! just passes
                // the manager's own error on inside a new failure Result.
                if (result.isFailure) return Result.failure(result.exceptionOrNull()!!)

                try {
                    // Only preferences are written here; this code does not assign the fetched
                    // profile to dataSource.profile.
                    save(sharedPreferences, result.getOrThrow())
                } catch (e: Throwable) {
                    return Result.failure(e)
                }

            }
            is Action.LoadAction -> {

                val result = dataSource.loadCachedProfile()
                if (result.isFailure) return Result.failure(result.exceptionOrNull()!!)

                try {
                    save(sharedPreferences, result.getOrThrow())
                } catch (e: Throwable) {
                    return Result.failure(e)
                }
            }
            Action.RestoreAction -> {

                // This is the same read the init block does, so it replaces any in-memory profile
                // change that was never saved.
                val profile = loadProfile(sharedPreferences)
                dataSource.profile = profile
            }
            is Action.Login -> {

                val result = dataSource.login(action.memberPk)
                if (result.isFailure) return Result.failure(result.exceptionOrNull()!!)

                try {
                    save(sharedPreferences, result.getOrThrow())
                } catch (e: Throwable) {
                    return Result.failure(e)
                }
            }
            is Action.BindCellphone -> {

                try {
                    // copy keeps every other field of the in-memory profile, so the binding is
                    // layered onto what the manager holds, not onto what preferences hold.
                    val newProfile = dataSource.profile
                        .copy(hasBindingCellphone = true, cellphone = action.cellphone)
                    save(sharedPreferences, newProfile)
                    // This is assigned after save, so if save throws, the manager keeps the old
                    // profile and the failure is returned.
                    dataSource.profile = newProfile
                } catch (e: Throwable) {
                    return Result.failure(e)
                }
            }
        }

        return Result.success(Unit)
    }

    /**
     * [data]資料.
     */
    private fun save(preferences: SharedPreferences, data: MemberProfile) {
        // The ktx edit block applies by default, so all seventeen fields are written in one
        // asynchronous batch.
        preferences.edit {
            putInt(memberPkKey, data.memberPk)
            putString(nickNameKey, data.nickName)
            putString(headImagePathKey, data.headImagePath)
            putBoolean(hasBindingLoginEmailKey, data.hasBindingLoginEmail)
            putString(loginEmailKey, data.loginEmail)
            putBoolean(hasUnverifiedContactEmailKey, data.hasUnverifiedContactEmail)
            putString(constactEmailKey, data.contactEmail)
            putBoolean(hasBindFbKey, data.hasBindFb)
            putString(fbUrlKey, data.fbUrl)
            putString(fbEmailKey, data.fbEmail)
            putBoolean(isUseFbImageKey, data.isUseFbImage)
            putString(fbImagePathKey, data.fbImagePath)
            putBoolean(hasBindingCellphoneKey, data.hasBindingCellphone)
            putString(cellphoneKey, data.cellphone)
            putString(registerTimeKey, data.registerTime)
            putLong(channelIdKey, data.channelId)
            putString(channelImagePathKey, data.channelImagePath)
        }
    }

    /**
     * [preferences] SharedPreferences.
     */
    fun loadProfile(preferences: SharedPreferences): MemberProfile {
        // Missing keys fall back to -1 for memberPk and channelId, false for flags, an empty
        // string for most text, and null for fbEmail and channelImagePath.
        return MemberProfile(
            memberPk = preferences.getInt(memberPkKey, -1),
            nickName = preferences.getString(nickNameKey, "") ?: "",
            headImagePath = preferences.getString(headImagePathKey, "") ?: "",
            hasBindingLoginEmail = preferences.getBoolean(hasBindingLoginEmailKey, false),
            loginEmail = preferences.getString(loginEmailKey, "") ?: "",
            hasUnverifiedContactEmail = preferences.getBoolean(hasUnverifiedContactEmailKey, false),
            contactEmail = preferences.getString(constactEmailKey, "") ?: "",
            hasBindFb = preferences.getBoolean(hasBindFbKey, false),
            fbUrl = preferences.getString(fbUrlKey, "") ?: "",
            fbEmail = preferences.getString(fbEmailKey, null),
            isUseFbImage = preferences.getBoolean(isUseFbImageKey, false),
            fbImagePath = preferences.getString(fbImagePathKey, "") ?: "",
            hasBindingCellphone = preferences.getBoolean(hasBindingCellphoneKey, false),
            cellphone = preferences.getString(cellphoneKey, "") ?: "",
            registerTime = preferences.getString(registerTimeKey, "") ?: "",
            channelId = preferences.getLong(channelIdKey, -1L),
            channelImagePath = preferences.getString(channelImagePathKey, null)
        )
    }

    /**
     * These strings are each field's stored identity; renaming one leaves its old value unread,
     * and loadProfile returns the default instead.
     */
    private companion object {
        const val memberPkKey = "login_library_member_profile_member_pk_key"
        const val nickNameKey = "login_library_member_profile_nick_name_key"
        const val headImagePathKey = "login_library_member_profile_head_image_path_key"
        const val hasBindingLoginEmailKey = "login_library_member_profile_has_binding_login_email_key"
        const val loginEmailKey = "login_library_member_profile_login_email_key"
        const val hasUnverifiedContactEmailKey = "login_library_member_profile_has_unverified_contact_email_key"
        const val constactEmailKey = "login_library_member_profile_constact_email_key"
        const val hasBindFbKey = "login_library_member_profile_has_bind_fb_key"
        const val fbUrlKey = "login_library_member_profile_fb_url_key"
        const val fbEmailKey = "login_library_member_profile_fb_email_key"
        const val isUseFbImageKey = "login_library_member_profile_is_use_fb_image_key"
        const val fbImagePathKey = "login_library_member_profile_fb_image_path_key"
        const val hasBindingCellphoneKey = "login_library_member_profile_has_binding_cellphone_key"
        const val cellphoneKey = "login_library_member_profile_cellphone_key"
        const val registerTimeKey = "login_library_member_profile_register_time_key"
        const val channelIdKey = "login_library_member_profile_channelId_key"
        const val channelImagePathKey = "login_library_member_profile_channelImagePath_key"
    }

    /**
     * Each subclass selects one branch of update. Migrate, Login and BindCellphone carry the
     * profile, member key or phone number that their branch uses.
     */
    sealed class Action {
        //初次更新
        data class Migrate(val data: MemberProfile) : Action()

        //重新取得profile
        object FetchAction : Action()

        object LoadAction : Action()

        //有檔案資料
        object RestoreAction : Action()

        data class Login(val memberPk: Int) : Action()

        data class BindCellphone(val cellphone: String) : Action()
    }
}
