/*
 * Analytics event logged under a caller-supplied name kept in eventName, so one class can serve
 * several names; the given ForPurpose is its only parameter.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.ForPurpose;

public final class CodeSentEvent extends AnalyticsEvent {

    public final String eventName;

    @Override
    public String getEventName() {
        return this.eventName;
    }

    public CodeSentEvent(String str, ForPurpose forPurpose, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.eventName = str;
        setParameters(forPurpose);
    }
}
