/*
 * Analytics event LoginFail with two pairs: API holds the failed action's tag, then Error holds
 * the error code's enum constant name. If either argument is null, the constructor fails with
 * NullPointerException.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

public final class LoginFailEvent extends AnalyticsEvent {
    @Override
    public String getEventName() {
        return "LoginFail";
    }

    public LoginFailEvent(LoginApiAction apiAction, LoginErrorCode errorCode) {
        kotlin.Pair[] pairs = new kotlin.Pair[2];

        String str = apiAction.getTag();
        pairs[0] = new kotlin.Pair<>("API", str);
        String str2 = errorCode.name();
        pairs[1] = new kotlin.Pair<>("Error", str2);
        setPairs(pairs);
    }

}
