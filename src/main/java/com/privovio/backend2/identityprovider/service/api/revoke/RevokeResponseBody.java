package com.privovio.backend2.identityprovider.service.api.revoke;

import com.google.gson.annotations.SerializedName;

/**
 * The identity provider's answer to a revoke.
 */
public final class RevokeResponseBody {
    @SerializedName("revoked")
    private boolean revoked;

    public boolean isRevoked() {
        return revoked;
    }
}
