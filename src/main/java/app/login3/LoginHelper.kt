/*
 * Logs the member out by resetting every cached profile key in the MemberProfileCache preferences,
 * reloading the in-memory profile from them, and setting both login method flags back to DEFAULT.
 * Backend session cleanup then runs in a coroutine on GlobalScope: the stored Setting is cleared
 * and the refresh token, if any, is revoked, so logOut returns before that work finishes.
 */
package app.login3

import android.content.Context
import android.content.SharedPreferences
import app.backend.setup.BackendQualifiers
import com.privovio.backend2.base.model.setting.Setting
import identity.token.TokenApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dialog3.LoginMethod
import org.koin.core.context.GlobalContext

object LoginHelper {
    /**
     * Log out，清除會員資訊
     *
     * @param context
     */
    @JvmStatic
    fun logOut(context: Context) {
        val etLibraryDelegate = GlobalContext.get()
        val memberProfileSetting = etLibraryDelegate.get<MemberProfileCache>()
        val defaultMemberProfileCache = memberProfileSetting as MemberProfileCache
        val sharedPreferences: SharedPreferences = defaultMemberProfileCache.sharedPreferences
        // Every key is written through one editor so the whole reset lands in a single apply().
        val editor = sharedPreferences.edit()
        editor.putInt("login_library_member_profile_member_pk_key", -1 as Int)
        editor.putString("login_library_member_profile_nick_name_key", "" as String)
        editor.putString("login_library_member_profile_head_image_path_key", "" as String)
        editor.putBoolean("login_library_member_profile_has_binding_login_email_key", false as Boolean)
        editor.putString("login_library_member_profile_login_email_key", "" as String)
        editor.putBoolean("login_library_member_profile_has_unverified_contact_email_key", false as Boolean)
        editor.putString("login_library_member_profile_constact_email_key", "" as String)
        editor.putBoolean("login_library_member_profile_has_bind_fb_key", false as Boolean)
        editor.putString("login_library_member_profile_fb_url_key", "" as String)
        // Unlike the other string keys, the Facebook email and the channel image path are reset to
        // null rather than to an empty string.
        editor.putString("login_library_member_profile_fb_email_key", null as String?)
        editor.putBoolean("login_library_member_profile_is_use_fb_image_key", false as Boolean)
        editor.putString("login_library_member_profile_fb_image_path_key", "" as String)
        editor.putBoolean("login_library_member_profile_has_binding_cellphone_key", false as Boolean)
        editor.putString("login_library_member_profile_cellphone_key", "" as String)
        editor.putString("login_library_member_profile_register_time_key", "" as String)
        editor.putLong("login_library_member_profile_channelId_key", -1L)
        editor.putString("login_library_member_profile_channelImagePath_key", null as String?)
        editor.apply()
        // apply() updates the in-memory preferences at once, so loadProfile here already sees the
        // reset values even though the disk write may still be pending.
        defaultMemberProfileCache.dataSource.profile = defaultMemberProfileCache.loadProfile(defaultMemberProfileCache.sharedPreferences)
        val configUseCase = ConfigUseCase.getInstance(context)
        configUseCase.setLoginMethod(LoginMethod.DEFAULT)
        configUseCase.setLastLoginMethod(LoginMethod.DEFAULT)
        GlobalScope.launch {
            val di = GlobalContext.get()
            val setting = di.get<Setting>(qualifier = BackendQualifiers.settingQualifier)
            // The refresh token is read before clear() so it is still available for revocation
            // afterwards; a blank token skips the revoke call.
            val refreshToken = setting.refreshToken
            setting.clear()
            if (refreshToken.isNotBlank()) {
                di.get<TokenApi>().revokeToken(refreshToken)
            }
        }
    }
}
