package com.privovio.backend2.base.model.request

/**
 * The member's access token as the backend gave it ("{}" when there is none).
 */
class AccessToken(content: String) {
    val originContent: String = content
}
