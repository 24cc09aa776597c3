/*
 * Immutable pair of realtime websocket URLs, a regular one and a VIP one. Both are null-checked on
 * construction and both take part in equality, hashing and toString.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeConfig {
    public final String realtimeWebSocketUrl;
    public final String vipRealtimeWebSocketUrl;

    /**
     * Both URLs must be non-null, or the Kotlin check throws before assignment.
     */
    public RealtimeConfig(String realtimeWebSocketUrl, String vipRealtimeWebSocketUrl) {
        Intrinsics.checkNotNullParameter(realtimeWebSocketUrl, "realtimeWebSocketUrl");
        Intrinsics.checkNotNullParameter(vipRealtimeWebSocketUrl, "vipRealtimeWebSocketUrl");
        this.realtimeWebSocketUrl = realtimeWebSocketUrl;
        this.vipRealtimeWebSocketUrl = vipRealtimeWebSocketUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RealtimeConfig)) {
            return false;
        }

        RealtimeConfig config = (RealtimeConfig) other;
        // The regular URL is compared first, and any difference returns false immediately.
        if (!Intrinsics.areEqual(this.realtimeWebSocketUrl, config.realtimeWebSocketUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipRealtimeWebSocketUrl, config.vipRealtimeWebSocketUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with the URLs "a" and "b" the hash is 97 * 31 + 98 = 3105, and swapping them
        // gives 98 * 31 + 97 = 3135.
        int result = this.realtimeWebSocketUrl.hashCode();
        return result * 31 + this.vipRealtimeWebSocketUrl.hashCode();
    }

    @Override
    public String toString() {
        return "RealtimeConfig(realtimeWebSocketUrl=" + this.realtimeWebSocketUrl + ", vipRealtimeWebSocketUrl=" + this.vipRealtimeWebSocketUrl + ')';
    }
}
