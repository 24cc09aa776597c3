/*
 * Analytics event carrying only a caller-chosen name; it sets no pairs or parameters itself, and a
 * null name throws NullPointerException in the constructor.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

public final class CustomEvent extends AnalyticsEvent {

    public final String eventName;

    public CustomEvent(String str, boolean flag) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        this.eventName = str;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
