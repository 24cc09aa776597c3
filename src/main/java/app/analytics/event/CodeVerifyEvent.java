/*
 * Analytics event whose name comes from the caller and is returned as given, with the ForPurpose
 * value recorded as its single parameter.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.ForPurpose;

public final class CodeVerifyEvent extends AnalyticsEvent {

    public final String eventName;

    @Override
    public String getEventName() {
        return this.eventName;
    }


    public CodeVerifyEvent(String str, ForPurpose forPurpose, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.eventName = str;
        setParameters(forPurpose);
    }
}
