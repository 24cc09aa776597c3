/*
 * Analytics event named AutoLogin whose single pair, keyed From, records the given source string.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

public final class AutoLoginEvent extends AnalyticsEvent {
    @Override
    public String getEventName() {
        return "AutoLogin";
    }

    public AutoLoginEvent(String source) {
        setPairs(new kotlin.Pair<>("From", source));
    }

}
