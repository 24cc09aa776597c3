/*
 * Handles an activity result for the login screen. On RESULT_OK it records the login with
 * analytics and launches a coroutine on the view model; any other result code does nothing.
 * Firebase logging and event tracking both go through the shared Tracker.instance, which must be
 * set or a MissingInstanceException escapes. Every throwable is rethrown unchanged.
 */
package app.ui.callback;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.AnalyticsEvent;

import app.analytics.event.LoginEvent;

import tracking.Tracker;

import errors.MissingInstanceException;

import kotlin.jvm.internal.Intrinsics;

/**
 * owner is the LoginActivity whose login-library result this handles (the merged Lottie, datatransport
 * and CameraX callbacks are left out).
 */
public final class LoginAnalyticsHandler implements ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public LoginAnalyticsHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult p1) {
        try {
            LoginActivity activity = (LoginActivity) owner;
            ActivityResult result = (ActivityResult) p1;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");
            // -1 is RESULT_OK
            if (result.getResultCode() == -1) {
                // This check runs before any logging, so a missing tracker means no event is sent
                // and no coroutine starts.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                Intrinsics.checkNotNull(tracker);
                // The parameter set is empty, so the loop adds nothing and the logged bundle has
                // no entries.
                Iterable params = SetsKt.emptySet();
                Bundle bundle = new Bundle();
                for (AnalyticsEvent.KeyValue entry : (Iterable<AnalyticsEvent.KeyValue>) params) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                // Without a FirebaseAnalytics instance only the Firebase log is skipped; the
                // LoginEvent and the coroutine still run.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("login_success_cmoney", bundle);
                }
                // Tracker.instance is read and checked again here rather than reusing the earlier
                // reference.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker loginTracker = Tracker.instance;
                Intrinsics.checkNotNull(loginTracker);
                loginTracker.track(new LoginEvent("cmoney"));
                LoginViewModel viewModel = activity.getViewModel();
                // Throws NullPointerException when the activity returns no view model, before any
                // coroutine is launched.
                Objects.requireNonNull(viewModel);
                // Launched in the view model's scope with default start, so the coroutine is
                // cancelled when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(viewModel, null));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
