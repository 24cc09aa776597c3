package com.privovio.backend2.base.model.setting

import com.privovio.backend2.base.model.request.AccessToken
import com.privovio.backend2.base.model.request.IdentityToken

/**
 * The backend SDK's settings: where its requests go, who the app is, and the member's tokens.
 */
interface Setting {
    /** Scheme, host and port every backend request is sent to. */
    var domainUrl: String
    var appId: Int
    var platform: Platform
    var appVersion: String
    val manufacturer: String
    val model: String
    val osVersion: String
    var accessToken: AccessToken
    var refreshToken: String
    var identityToken: IdentityToken

    /** Forgets the member's tokens (log out). */
    fun clear()
}

/** A Retrofit service of type [T] at the current [Setting.domainUrl] (built per call, so it follows a domain change). */
inline fun <reified T> Setting.createService(): T = retrofit2.Retrofit.Builder()
    .baseUrl(domainUrl)
    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
    .build()
    .create(T::class.java)
