/*
 * Dispatches three click actions by code and casts the target fragment to match. Action 0 hides
 * the soft keyboard for a RegistryEmailFragment, action 1 calls resetPassword on a
 * RegistryCellphonePasswordFragment, and any other code tracks a "sentence" event and calls
 * showNextBananaSay on a HomeFragment. The whole handler runs inside a try whose catch rethrows
 * each throwable unchanged through propagate, so exceptions leave onClick unwrapped.
 */
package app.login2;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.account.RegistryCellphonePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import tracking.TrackingEvent;

import errors.MissingInstanceException;

import app.home.HomeFragment;

import tracking.Tracker;

public final class SafeClickListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public SafeClickListener(androidx.fragment.app.Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            int n = this.action;
            InputMethodManager inputMethodManager = null;
            switch (n) {
                case 0:
                    RegistryEmailFragment this$0 = (RegistryEmailFragment) this.target;
                    int emailFlags = RegistryEmailFragment.NO_FLAGS;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The keyboard is hidden only if the service is an InputMethodManager and the
                    // activity has a focused view. Flag 2 is HIDE_NOT_ALWAYS.
                    Activity activity = this$0.t0();
                    Object system = activity.getSystemService("input_method");
                    if (system instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) system;
                    }
                    if (inputMethodManager != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                        }
                    }
                    break;
                case 1:
                    RegistryCellphonePasswordFragment this$02 = (RegistryCellphonePasswordFragment) this.target;
                    int passwordFlags = RegistryCellphonePasswordFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(this$02, "this$0");
                    this$02.resetPassword();
                    break;
                default:
                    HomeFragment this$03 = (HomeFragment) this.target;
                    HomeFragment companion = HomeFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$03, "this$0");
                    // If Tracker.instance is null, the click throws MissingInstanceException
                    // before any event is tracked or showNextBananaSay runs.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    tracker.track(new TrackingEvent("sentence", 0));
                    this$03.showNextBananaSay();
                    break;
            }
        } catch (Throwable throwable) {
            // Inferring E as RuntimeException lets the compiler treat this rethrow as unchecked.
            // propagate always throws, so the outer throw is never reached.
            throw SafeClickListener.<RuntimeException>propagate(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException propagate(Throwable throwable) throws E {
        // The cast to E is erased at runtime, so the original throwable is thrown as it is.
        throw (E) throwable;
    }
}
