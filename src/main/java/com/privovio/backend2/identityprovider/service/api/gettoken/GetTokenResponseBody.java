/*
 * Holds the three tokens read from the snake_case keys of the identity provider's answer. No
 * constructor sets them, so a key missing from the body leaves its getter returning null.
 */
package com.privovio.backend2.identityprovider.service.api.gettoken;

import com.google.gson.annotations.SerializedName;

/**
 * The identity provider's token answer.
 */
public final class GetTokenResponseBody {
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("access_token")
    private String accessToken;

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
