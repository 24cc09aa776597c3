/*
 * One Observer class serving two screens, chosen by kind. Kind 0 treats target as the
 * forgot-password fragment and enables its send button unless the RequestState is REQUESTING. Any
 * other kind treats target as the bind activity and reacts to a Boolean result: false shows a
 * failure toast, and true logs an apply_confirm analytics event carrying every shared event
 * parameter, then opens the login screen.
 */
package app.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.parameters.ParameterHolder;

import events.EventParams;

import errors.MissingInstanceException;

import kotlin.jvm.internal.Intrinsics;

import databinding.ForgotPasswordBinding;

import state.RequestState;

import tracking.Tracker;

public final class ResultObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * target's runtime type must match kind, because onChanged casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public ResultObserver(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    public final void onChanged(Object state) {
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 0: {
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                RequestState requestState = (RequestState) state;
                int i2 = ForgotPasswordFragment.defaultValue;
                Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
                ForgotPasswordBinding binding = forgotPasswordFragment.binding;
                // Throws if the fragment's binding is null, so this branch must run only while the
                // fragment's view is bound.
                Intrinsics.checkNotNull(binding);
                // The button is disabled only during REQUESTING. A null state or any finished
                // state leaves it enabled.
                if (requestState == RequestState.REQUESTING) {
                    z = false;
                }
                binding.sendRequestButton.setEnabled(z);
                return;
            }
            default: {
                BindActivity bindActivity = (BindActivity) this.target;
                Boolean it = (Boolean) state;
                int i3 = BindActivity.defaultValue;
                Intrinsics.checkNotNullParameter(bindActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (!it.booleanValue()) {
                    // Duration 0 is Toast.LENGTH_SHORT. The early return skips both logging and
                    // navigation.
                    Toast.makeText(bindActivity, R.string.frag_bind_t_record_fail_msg, 0).show();
                    return;
                }
                // The tracker singleton must exist before this branch runs. Otherwise
                // MissingInstanceException is thrown, unchecked, through rethrow.
                if (Tracker.instance == null) {
                    throw rethrow(new MissingInstanceException(null, 1));
                }
                Tracker tracker = Tracker.instance;
                Intrinsics.checkNotNull(tracker);
                Iterable iterable = EventParams.values;
                Bundle bundle = new Bundle();
                // Copies each key/value pair into the bundle as a string; a repeated key keeps the
                // last value.
                for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) iterable) {
                    bundle.putString(keyValue.getKey(), keyValue.getValue());
                }
                FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                // Logging is skipped when analytics is absent, but navigation below still happens.
                if (analytics != null) {
                    analytics.logEvent("apply_confirm", bundle);
                }
                LoginActivity.Companion loginActivity = LoginActivity.Companion;
                // Starts the login screen on top of the bind activity without finishing it.
                bindActivity.startActivity(new Intent(bindActivity, LoginActivity.class));
                return;
            }
        }
    }

    // Throws a checked exception from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred T lets the compiler treat this throw as unchecked, while the
        // original exception object propagates unchanged.
        throw (T) thrown;
    }
}
