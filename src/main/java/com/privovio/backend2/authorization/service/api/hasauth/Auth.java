package com.privovio.backend2.authorization.service.api.hasauth;

/**
 * The authorization service's answer: whether the member holds the product (null when the
 * answer lacks it).
 */
public final class Auth {
    private Boolean hasAuthorization;

    public Boolean getHasAuthorization() {
        return hasAuthorization;
    }
}
