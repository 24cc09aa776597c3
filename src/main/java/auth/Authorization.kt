package auth

import com.privovio.backend2.base.model.request.AccessToken

/**
 * The Authorization header value of a backend call: "Bearer " and the member's access token.
 */
fun createAuthorization(accessToken: AccessToken): String = "Bearer " + accessToken.originContent
