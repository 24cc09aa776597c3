package analytics;

import app.parameters.ParameterHolder;

/**
 * Base of the login library's analytics events: a ParameterHolder named by getEventName(), so the
 * Tracker sends them like the app's own events.
 */
public abstract class AnalyticsEvent extends ParameterHolder {

    public abstract String getEventName();

    @Override
    public final String getName() {
        return getEventName();
    }
}
