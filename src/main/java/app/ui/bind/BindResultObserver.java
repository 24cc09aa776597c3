/*
 * Bridges login results emitted by the bind view model to BindActivity, branching on the
 * LoginResult subtype; any other subtype, or null, falls through with no effect. Background work
 * runs in the view model's coroutine scope, and anything thrown in either branch is rethrown
 * unchanged through sneakyThrow.
 */
package app.ui.bind;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.privovio.shaogaoinvoice.ui.widget.CarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.LargeHorizontalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.LargeVerticalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.MediumCarrierWidget;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import tracking.Tracker;
import errors.MissingInstanceException;
import analytics.AnalyticsEvent;
import app.model.LoginResult;
import app.retry.RetryDialogFragment;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles login results. On success it asks the three carrier widgets to update and starts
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
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
            if (loginResult instanceof LoginResult.LoginSuccess) {
                CarrierWidget.update(this$0, MediumCarrierWidget.class);
                CarrierWidget.update(this$0, LargeHorizontalCarrierWidget.class);
                CarrierWidget.update(this$0, LargeVerticalCarrierWidget.class);
                BindViewModel this_apply2 = this$0.getViewModel();
                Objects.requireNonNull(this_apply2);
                // viewModelScope ties the coroutine to the view model, so it is cancelled when the
                // view model is cleared, not when the activity is recreated.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this_apply2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordCarrierCoroutine(this_apply2, null));
            } else if (loginResult instanceof LoginResult.LoginFailure) {
                // Counted on the view model, which outlives configuration changes, so the tally is
                // not reset on rotation.
                this$0.getViewModel().retryCount = this$0.getViewModel().retryCount + 1;
                // Example: the third failure raises the count to 3 and shows the dialog; each
                // later failure shows another one.
                if (this_apply.retryCount >= 3) {
                    new RetryDialogFragment().show(this$0.getSupportFragmentManager(), "BindActivity");
                }
                // Tracker.instance must be set before a failure arrives, otherwise this throws
                // MissingInstanceException.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                Intrinsics.checkNotNull(tracker);
                // With an empty parameter set the loop adds nothing, so the event is logged with
                // an empty bundle.
                Iterable params = SetsKt.emptySet();
                Bundle bundle = new Bundle();
                for (AnalyticsEvent.KeyValue param : (Iterable<AnalyticsEvent.KeyValue>) params) {
                    bundle.putString(param.getKey(), param.getValue());
                }
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                // With no analytics instance the event is skipped and the flow continues.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("apply_fail", bundle);
                }
                this$0.getViewModel().refresh();
                // The cast relies on the instanceof check above; the error message is shown
                // briefly.
                Toast.makeText(this$0, ((LoginResult.LoginFailure) loginResult).error.message, Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this outer throw is never executed.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates as is,
        // checked or not.
        throw (T) thrown;
    }
}
