package com.privovio.backend2.base.model.request

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import android.util.Base64

/**
 * The member's identity token: a JWT whose payload carries memberId, memberGuid and isNewUser
 * ("{}" or an unreadable token gives empty values).
 */
class IdentityToken(content: String) {
    val originContent: String = content

    private val claims: JsonObject = runCatching {
        val payload = content.split('.').getOrNull(1) ?: content
        val json = if (payload.startsWith("{")) payload else String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        JsonParser.parseString(json).asJsonObject
    }.getOrDefault(JsonObject())

    val memberId: String get() = claims.get("memberId")?.asString.orEmpty()

    val memberGuid: String get() = claims.get("memberGuid")?.asString.orEmpty()

    val isNewUser: Boolean get() = claims.get("isNewUser")?.asBoolean ?: false
}
