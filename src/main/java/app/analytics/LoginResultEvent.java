package app.analytics;

import analytics.AnalyticsEvent;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

import kotlin.Pair;

/**
 * The host app's copy of a failed login (sent beside the login library's LoginFail): event
 * "login_fail" with the API tag and the error code. The name is chosen here (the tree does not
 * hold it).
 */
public final class LoginResultEvent extends AnalyticsEvent {

    public LoginResultEvent(LoginApiAction apiAction, LoginErrorCode errorCode) {
        setPairs(new Pair<>("api", apiAction.getTag()), new Pair<>("error", errorCode.name()));
    }

    @Override
    public String getEventName() {
        return "login_fail";
    }
}
