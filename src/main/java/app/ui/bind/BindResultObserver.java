package app.ui.bind;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.k_2;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.privovio.shaogaoinvoice.ui.widget.LargeHorizontalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.LargeVerticalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.MediumCarrierWidget;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import tracking.Tracker;
import errors.MissingInstanceException;
import app.event.AnalyticsEvent;
import app.model.LoginResult;
import app.retry.RetryDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ql.u_2;

/**
 * Handles login results. On success it passes the three carrier widget classes to l_2.m and starts
 * RecordCarrierCoroutine. On failure it counts retries, logs the event and reloads the captcha.
 */
public final class BindResultObserver implements Observer {

    public final BindActivity activity;
    public final BindViewModel viewModel;

    public BindResultObserver(BindActivity bindActivity, BindViewModel bindViewModel) {
        this.activity = bindActivity;
        this.viewModel = bindViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            BindActivity this$0 = activity;
            BindViewModel this_apply = this.viewModel;
            LoginResult loginResult = (LoginResult) obj;
            int clinit = BindActivity.$r8$clinit;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
            if (loginResult instanceof LoginResult.LoginSuccess) {
                l_2.m(this$0, MediumCarrierWidget.class);
                l_2.m(this$0, LargeHorizontalCarrierWidget.class);
                l_2.m(this$0, LargeVerticalCarrierWidget.class);
                BindViewModel this_apply2 = this$0.getViewModel();
                Objects.requireNonNull(this_apply2);
                al.k_2.f(k_2.l(this_apply2), null, 0, new RecordCarrierCoroutine(this_apply2, null), 3, null);
            } else if (loginResult instanceof LoginResult.LoginFailure) {
                this$0.getViewModel().retryCount = this$0.getViewModel().retryCount + 1;
                // From the third failure on, every further failure shows the retry dialog again.
                if (this_apply.retryCount >= 3) {
                    new RetryDialogFragment().G0(this$0.s0(), "BindActivity");
                }
                // With no Tracker this throws before the captcha reload and the toast, so the user
                // sees neither.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                Intrinsics.checkNotNull(tracker);
                Iterable params = u_2.z;
                Bundle bundle = new Bundle();
                for (AnalyticsEvent.Param param : (Iterable<AnalyticsEvent.Param>) params) {
                    bundle.putString(param.getKey(), param.getValue());
                }
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                // A missing analytics client only skips the event; the captcha still reloads.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.b(null, "apply_fail", bundle, false, true, null);
                }
                this$0.getViewModel().getCaptcha();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this$0, ((LoginResult.LoginFailure) loginResult).error.message, 0).show();
            }
        } catch (Throwable throwable) {
            // The original throwable propagates unchanged rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
