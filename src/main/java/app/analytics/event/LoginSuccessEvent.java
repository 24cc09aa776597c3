/*
 * Analytics event LoginSuccess that records the login source, member id and guid entries as its
 * parameters, in that order.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.FromSource;
import app.auth.param.GuidEntry;
import app.auth.param.MemberIdEntry;

public final class LoginSuccessEvent extends AnalyticsEvent {
    @Override
    public String getEventName() {
        return "LoginSuccess";
    }

    public LoginSuccessEvent(FromSource fromSource, MemberIdEntry memberIdEntry, GuidEntry guidEntry) {
        setParameters(fromSource, memberIdEntry, guidEntry);
    }
}
