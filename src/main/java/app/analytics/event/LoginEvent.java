package app.analytics.event;

import analytics.AnalyticsEvent;

import kotlin.Pair;

/**
 * A login (From = the way: general, mobile, facebook, google, guest, or the host's cmoney), the
 * sibling of AutoLoginEvent. The name "Login" is chosen here (the tree does not hold it).
 */
public final class LoginEvent extends AnalyticsEvent {

    public LoginEvent(String source) {
        setPairs(new Pair<>("From", source));
    }

    @Override
    public String getEventName() {
        return "Login";
    }
}
