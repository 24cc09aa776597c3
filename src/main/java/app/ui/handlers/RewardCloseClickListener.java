/*
 * Click listener shared by two screens, picked by type. Type 0 passes a VerifyCodeFragment's
 * activity, if any, to oa_2.h. Any other type logs reward_result_close with the shared parameters
 * and then calls D0 on a LotteryResultDialog. The tracking path needs Tracker.instance, or
 * MissingInstanceException leaves through rethrow.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.p;
import androidx.fragment.app.u_2;

import app.lottery.result.LotteryResultDialog;
import app.parameters.ParameterHolder;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import errors.MissingInstanceException;
import tracking.Tracker;

public final class RewardCloseClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
                    int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    u_2 activity = fragment.D();
                    // When D() yields null, the click does nothing.
                    if (activity != null) {
                        oa_2.h(activity, null, 1);
                    }
                    return;
                default:
                    LotteryResultDialog dialog = (LotteryResultDialog) this.target;
                    LotteryResultDialog lotteryResultDialog = LotteryResultDialog.INSTANCE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // Without a Tracker, the exception leaves before logging, so D0 is never
                    // called.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    Iterable params = ql.u_2.z;
                    Bundle data = new Bundle();
                    // Each pair becomes a string extra, and a repeated key keeps its last value.
                    for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) params) {
                        data.putString(keyValue.getKey(), keyValue.getValue());
                    }
                    FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                    // A missing FirebaseAnalytics skips logging, but D0 is still called.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.b(null, "reward_result_close", data, false, true, null);
                    }
                    dialog.D0(false, false, false);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrow passes any throwable out of onClick unchanged.
            throw rethrow(thrown);
        }
    }

    public RewardCloseClickListener(p fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
