package app.analytics.event;

import analytics.AnalyticsEvent;

import app.auth.param.ForPurpose;
import app.auth.param.FromSource;

public final class VerifyCodeSuccessEvent extends AnalyticsEvent {

    public final FromSource request;

    public final ForPurpose response;

    @Override
    public String getEventName() {
        return "VerifyCodeSuccess";
    }

    /**
     * request keeps the source and response keeps the purpose for later reads. Both are also
     * recorded as parameters, source first.
     */
    public VerifyCodeSuccessEvent(FromSource fromSource, ForPurpose forPurpose, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.request = fromSource;
        this.response = forPurpose;
        setParameters(fromSource, forPurpose);
    }
}
