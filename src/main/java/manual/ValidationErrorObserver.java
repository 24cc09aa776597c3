/*
 * Shows a short toast for each of the three form validation errors posted to the invoice state:
 * two letters, eight digits and four digits. A tracking event is recorded for every state
 * received, before the state is checked, so states that show no toast are tracked too. The tracker
 * singleton must exist, or the observer throws.
 */
package manual;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

import analytics2.RewardTrackingEvent;
import errors.MissingInstanceException;
import state.InvoiceState;
import tracking.Tracker;

public final class ValidationErrorObserver implements Observer {
    public final ManualFragment fragment;

    public ValidationErrorObserver(ManualFragment manualFragment) {
        this.fragment = manualFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            Context context;
            int i;
            ManualFragment manualFragment = this.fragment;
            InvoiceState invoiceState = (InvoiceState) obj;
            Intrinsics.checkNotNullParameter(manualFragment, "this$0");
            Tracker tracker = Tracker.instance;
            if (tracker != null) {
                tracker.track(new RewardTrackingEvent(1));
                if (Intrinsics.areEqual(invoiceState, InvoiceState.TwoUppercaseError.INSTANCE)) {
                    context = manualFragment.getContext();
                    i = R.string.two_uppercase_error;
                } else if (Intrinsics.areEqual(invoiceState, InvoiceState.EightNumbersError.INSTANCE)) {
                    context = manualFragment.getContext();
                    i = R.string.eight_numbers_error;
                } else if (Intrinsics.areEqual(invoiceState, InvoiceState.FourNumbersError.INSTANCE)) {
                    context = manualFragment.getContext();
                    i = R.string.four_numbers_error;
                } else {
                    // Any other state, null included, returns after the event has been recorded.
                    return;
                }
                Toast.makeText(context, i, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when the tracker is null; no toast is shown in that case.
            throw new MissingInstanceException(null, 1);
        } catch (Throwable throwable) {
            // The original throwable propagates unchanged to the LiveData dispatch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // With the type erased, the cast does not check anything, and the throwable leaves with
        // its own type.
        throw (T) throwable;
    }
}
