/*
 * Analytics event named BindSuccess whose only parameter is the TypeParam passed in, set once at
 * construction.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.TypeParam;

public final class BindSuccessEvent extends AnalyticsEvent {
    @Override
    public String getEventName() {
        return "BindSuccess";
    }

    public BindSuccessEvent(TypeParam str, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        setParameters(str);
    }
}
