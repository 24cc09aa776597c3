/*
 * Immutable value holder for four endpoint strings: a server URL and a push URL, each with a VIP
 * counterpart. equals, hashCode and toString all cover the four fields in declaration order, so
 * two instances are equal exactly when every string matches.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {
    public final String serverUrl;
    public final String serverPushUrl;
    public final String vipServerUrl;
    public final String vipServerPushUrl;

    /**
     * Each argument passes Kotlin's non-null check before any field is assigned, so a null
     * argument throws and no partly built instance is returned.
     */
    public ApiConfig(String serverUrl, String serverPushUrl, String vipServerUrl, String vipServerPushUrl) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(serverPushUrl, "serverPushUrl");
        Intrinsics.checkNotNullParameter(vipServerUrl, "vipServerUrl");
        Intrinsics.checkNotNullParameter(vipServerPushUrl, "vipServerPushUrl");
        this.serverUrl = serverUrl;
        this.serverPushUrl = serverPushUrl;
        this.vipServerUrl = vipServerUrl;
        this.vipServerPushUrl = vipServerPushUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiConfig)) {
            return false;
        }

        ApiConfig config = (ApiConfig) other;
        // Fields are compared in declaration order, and the first mismatch returns false; areEqual
        // also treats two nulls as equal, though the constructor never admits one.
        if (!Intrinsics.areEqual(this.serverUrl, config.serverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverPushUrl, config.serverPushUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipServerUrl, config.vipServerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipServerPushUrl, config.vipServerPushUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four string hashes with the usual multiplier of 31 in field order, so swapping
        // two URLs changes the result; int overflow simply wraps.
        int result = this.serverUrl.hashCode();
        result = (result * 31 + this.serverPushUrl.hashCode()) * 31 + this.vipServerUrl.hashCode();
        return result * 31 + this.vipServerPushUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ApiConfig(serverUrl=" + this.serverUrl + ", serverPushUrl=" + this.serverPushUrl + ", vipServerUrl=" + this.vipServerUrl + ", vipServerPushUrl=" + this.vipServerPushUrl + ')';
    }
}
