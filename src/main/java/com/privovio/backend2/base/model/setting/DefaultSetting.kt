/*
 * Backs each Setting property with a key in BackendSettingSharedPreference and reads and parses it
 * on every get, so values survive restarts and no copy is kept in memory; device fields come
 * straight from Build.
 */
package com.privovio.backend2.base.model.setting

import android.os.Build
import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Setting kept in [BackendSettingSharedPreference], so it outlives the process.
 */
class DefaultSetting(private val preference: BackendSettingSharedPreference) : Setting {

    /** Only a valid http(s) url is taken, so every later request can be pointed at it. */
    override var domainUrl: String
        get() = preference.getString(KEY_DOMAIN_URL, DEFAULT_DOMAIN_URL)
        set(value) {
            // toHttpUrl throws IllegalArgumentException on a malformed or non-http(s) value, so a
            // bad url is never stored and the previous one stays.
            value.toHttpUrl()
            preference.putString(KEY_DOMAIN_URL, value)
        }

    override var appId: Int
        get() = preference.getInt(KEY_APP_ID, 0)
        set(value) = preference.putInt(KEY_APP_ID, value)

    /**
     * A missing code (read as 0) or an unknown stored code falls back to Android, whose code is 2;
     * the setter stores the code, not the name.
     */
    override var platform: Platform
        get() = Platform.values().firstOrNull { it.code == preference.getInt(KEY_PLATFORM, 0) } ?: Platform.Android
        set(value) = preference.putInt(KEY_PLATFORM, value.code)

    override var appVersion: String
        get() = preference.getString(KEY_APP_VERSION, "")
        set(value) = preference.putString(KEY_APP_VERSION, value)

    override val manufacturer: String get() = Build.MANUFACTURER.orEmpty()

    override val model: String get() = Build.MODEL.orEmpty()

    override val osVersion: String get() = Build.VERSION.RELEASE.orEmpty()

    override var accessToken: AccessToken
        get() = AccessToken(preference.getString(KEY_ACCESS_TOKEN, "{}"))
        set(value) = preference.putString(KEY_ACCESS_TOKEN, value.originContent)

    override var refreshToken: String
        get() = preference.getString(KEY_REFRESH_TOKEN, "")
        set(value) = preference.putString(KEY_REFRESH_TOKEN, value)

    /**
     * With no stored token this wraps "{}", whose claims are empty, so memberId and memberGuid
     * read empty and isNewUser reads false.
     */
    override var identityToken: IdentityToken
        get() = IdentityToken(preference.getString(KEY_IDENTITY_TOKEN, "{}"))
        set(value) = preference.putString(KEY_IDENTITY_TOKEN, value.originContent)

    /**
     * Only the three token keys are removed; domain url, app id, platform and app version stay.
     */
    override fun clear() = preference.remove(KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_IDENTITY_TOKEN)

    companion object {
        /** The backend stand-in on loopback (stubs/java/standin/server/BackendServer.java). */
        const val DEFAULT_DOMAIN_URL = "http://127.0.0.1:18787/"
        private const val KEY_DOMAIN_URL = "domain_url"
        private const val KEY_APP_ID = "app_id"
        private const val KEY_PLATFORM = "platform"
        private const val KEY_APP_VERSION = "app_version"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_IDENTITY_TOKEN = "identity_token"
    }
}
