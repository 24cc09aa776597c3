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
        pl.g_2[] pairs = new pl.g_2[2];

        // Pair order is fixed: "API" first, then "Error".
        String str = apiAction.getValue();
        pairs[0] = new pl.g_2<>("API", str);
        // This is the enum constant name, so renaming a LoginErrorCode constant changes the logged
        // value.
        String str2 = errorCode.name();
        pairs[1] = new pl.g_2<>("Error", str2);
        setPairs(pairs);
    }

}
