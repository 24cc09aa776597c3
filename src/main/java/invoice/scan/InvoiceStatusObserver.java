package invoice.scan;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privovio.shaogaoinvoice.R;

import java.util.Objects;

import errors.MissingInstanceException;
import state.AddInvoiceState;
import tracking.Tracker;

/**
 * The scan page's message for a scanned invoice (kind 1 of app.account.EventObserver, whose other kinds
 * are the guest-bind and nickname screens'): added, already there (after a repeat-scan event), or not
 * counted; any other state shows nothing. kind is the id the merged observer carried; this one has one job.
 */
public final class InvoiceStatusObserver implements Observer<AddInvoiceState> {
    public final ScanFragment fragment;
    public final int kind;

    public InvoiceStatusObserver(ScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(AddInvoiceState state) {
        int messageRes;
        if (Objects.equals(state, AddInvoiceState.AddedState.INSTANCE)) {
            messageRes = R.string.invoice_add_1;
        } else if (Objects.equals(state, AddInvoiceState.ExistsState.INSTANCE)) {
            // Tracker must exist, otherwise this throws before the duplicate message is shown.
            Tracker tracker = Tracker.instance;
            if (tracker == null) {
                throw new MissingInstanceException(null, 1);
            }
            FirebaseAnalytics analytics = tracker.firebaseAnalytics;
            if (analytics != null) {
                analytics.logEvent("scan_invoice_repeat", new Bundle());
            }
            messageRes = R.string.invoice_exist;
        } else if (Objects.equals(state, AddInvoiceState.IdleEvent.INSTANCE)) {
            messageRes = R.string.not_counted;
        } else {
            return;
        }
        fragment.showMessage(messageRes);
    }
}
