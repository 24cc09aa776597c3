/*
 * Analytics event RegisterSuccess that records, as parameters in this order, where the
 * registration came from, the member id entry and the guid entry.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.FromSource;
import app.auth.param.GuidEntry;
import app.auth.param.MemberIdEntry;

public final class RegisterSuccessEvent extends AnalyticsEvent {
    @Override
    public String getEventName() {
        return "RegisterSuccess";
    }

    public RegisterSuccessEvent(FromSource fromSource, MemberIdEntry memberIdEntry, GuidEntry guidEntry) {
        setParameters(fromSource, memberIdEntry, guidEntry);
    }
}
