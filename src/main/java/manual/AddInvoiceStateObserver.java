/*
 * Maps each add-invoice state to a toast on the manual-entry fragment: added, already exists and
 * idle each pick a string, and any other state shows nothing. Only the exists case records a
 * tracking event, and that case needs the tracker singleton to be set.
 */
package manual;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

import errors.MissingInstanceException;
import events.InvoiceExistsEvent;
import state.AddInvoiceState;
import tracking.Tracker;

public final class AddInvoiceStateObserver implements Observer {
    public final ManualFragment fragment;

    public AddInvoiceStateObserver(ManualFragment manualFragment) {
        this.fragment = manualFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        try {
            int i;
            ManualFragment manualFragment = this.fragment;
            AddInvoiceState addInvoiceState = (AddInvoiceState) obj;
            Intrinsics.checkNotNullParameter(manualFragment, "this$0");
            if (Intrinsics.areEqual(addInvoiceState, AddInvoiceState.AddedState.INSTANCE)) {
                i = R.string.invoice_add_1;
            } else if (Intrinsics.areEqual(addInvoiceState, AddInvoiceState.ExistsState.INSTANCE)) {
                Tracker tracker = Tracker.instance;
                // With no tracker, the exists case throws and no toast is shown.
                if (tracker != null) {
                    tracker.track(new InvoiceExistsEvent(1));
                    i = R.string.invoice_exist;
                } else {
                    throw new MissingInstanceException(null, 1);
                }
            } else if (Intrinsics.areEqual(addInvoiceState, AddInvoiceState.IdleEvent.INSTANCE)) {
                i = R.string.not_counted;
            } else {
                // Any other state, null included, returns without a toast.
                return;
            }
            manualFragment.showInvoiceToast(i);
        } catch (Throwable throwable) {
            // Nothing is wrapped or swallowed; the original throwable reaches whoever dispatched
            // the change.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the throwable leaves with its own type and this method
        // never returns normally.
        throw (T) throwable;
    }
}
