/*
 * Groups the app status with the API, realtime and chat endpoint groups into one value object. Its
 * equality, hash and text form each delegate to those four components in a fixed order.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public final AppStatus appStatus;
    public final ApiConfig apiConfig;
    public final RealtimeConfig realtimeConfig;
    public final ChatConfig chatConfig;

    /**
     * No null check runs here, unlike in the component classes; hashCode calls hashCode on every
     * component, so it needs all four to be non-null.
     */
    public AppConfig(AppStatus appStatus, ApiConfig apiConfig, RealtimeConfig realtimeConfig, ChatConfig chatConfig) {
        super();
        this.appStatus = appStatus;
        this.apiConfig = apiConfig;
        this.realtimeConfig = realtimeConfig;
        this.chatConfig = chatConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppConfig)) {
            return false;
        }

        AppConfig config = (AppConfig) other;
        // Status is compared first; AppStatus subclasses compare by concrete type and
        // announcement, so the same text under two different statuses makes the configs unequal.
        if (!Intrinsics.areEqual(this.appStatus, config.appStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiConfig, config.apiConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.realtimeConfig, config.realtimeConfig)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatConfig, config.chatConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.appStatus.hashCode();
        result = result * 31 + this.apiConfig.hashCode();
        result = result * 31 + this.realtimeConfig.hashCode();
        return result * 31 + this.chatConfig.hashCode();
    }

    @Override
    public String toString() {
        return "AppConfig(appStatus=" + this.appStatus + ", apiConfig=" + this.apiConfig + ", realtimeConfig=" + this.realtimeConfig + ", chatConfig=" + this.chatConfig + ')';
    }
}
