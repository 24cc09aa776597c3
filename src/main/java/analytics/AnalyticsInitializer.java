/*
 * Supplies a one-argument Kotlin function that, run against a tracker's init scope, stores the
 * FirebaseAnalytics instance obtained from the application into that scope's analytics field and
 * returns Unit.
 */
package analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.privovio.shaogaoinvoice.MainApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.Tracker;

public final class AnalyticsInitializer extends Lambda implements Function1 {
    public final MainApplication application;

    public AnalyticsInitializer(MainApplication mainApplication) {
        // Declares arity one, matching the single argument invoke receives.
        super(1);
        this.application = mainApplication;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Tracker.TrackerInitScope trackerInitScope2 = (Tracker.TrackerInitScope) obj;
        // Fails fast on a null scope before anything is written to it.
        Intrinsics.checkNotNullParameter(trackerInitScope2, "$this$initialization");
        trackerInitScope2.analytics = FirebaseAnalytics.getInstance(this.application);
        return Unit.INSTANCE;
    }
}
