package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.ForPurpose;
import app.auth.param.FromSource;

public final class VerifyCodeSuccessEvent extends AnalyticsEvent {

    public final FromSource source;

    public final ForPurpose purpose;

    @Override
    public String getEventName() {
        return "VerifyCodeSuccess";
    }

    /**
     * source and purpose are kept for later reads. Both are also
     * recorded as parameters, source first.
     */
    public VerifyCodeSuccessEvent(FromSource fromSource, ForPurpose forPurpose, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.source = fromSource;
        this.purpose = forPurpose;
        setParameters(fromSource, forPurpose);
    }
}
