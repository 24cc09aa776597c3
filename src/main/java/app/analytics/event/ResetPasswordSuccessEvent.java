/*
 * Analytics event ResetPasswordSuccess whose constructor records three parameters in a fixed
 * order: the source first, then the member id entry, then the guid entry.
 */
package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.FromSource;
import app.auth.param.GuidEntry;
import app.auth.param.MemberIdEntry;

public final class ResetPasswordSuccessEvent extends AnalyticsEvent {

    @Override
    public String getEventName() {
        return "ResetPasswordSuccess";
    }

    public ResetPasswordSuccessEvent(FromSource fromSource, MemberIdEntry memberIdEntry, GuidEntry guidEntry, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        setParameters(fromSource, memberIdEntry, guidEntry);

    }
}
