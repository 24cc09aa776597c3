/*
 * Observer with two uses, chosen by type. Type 0 handles a Status value for a code fragment, and
 * any other value shows an invoice count. On success it refreshes the login activity, passes the
 * qualifier, typed code and page title to the fragment, and restarts the countdown from fresh
 * values. On failure it forwards the error to the fragment's API-code handler.
 */
package verify;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;

import invoice.InvoiceFragment;

import app.dialog3.LoginApiAction;

import result.Status;

import util.ActivityHelper;

public final class StateObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    /**
     * The constructor takes a Fragment while the field is an Object; each branch casts it back to
     * its concrete fragment type.
     */
    public StateObserver(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    VerifyCodeFragment fragment = (VerifyCodeFragment) target;
                    Status status = (Status) value;
                    if (status instanceof Status.Success) {
                        AlmeViaMainActivity activity = fragment.getLoginActivity();
                        if (activity != null) {
                            ActivityHelper.refresh(activity);
                        }
                        String qualifier = fragment.qualifier;
                        BaseLoginViewModel viewModel = fragment.viewModel;
                        fragment.onCodeVerified(qualifier, viewModel.inputText, fragment.pageTitle);
                        // Both counters are reset before restartCountdown, so the new run starts
                        // from 300 and 120 rather than from what the previous run left.
                        fragment.countdownMillis = 300L;
                        fragment.waitingSeconds = 120;
                        fragment.restartCountdown();
                    } else if (status instanceof Status.Failure) {
                        // Status values other than Success and Failure, including null, are
                        // ignored.
                        fragment.dispatchApiCode(((Status.Failure) status).error, LoginApiAction.DEFAULT);
                    }
                    return;
                }
            default:
                {
                    InvoiceFragment fragment = (InvoiceFragment) target;
                    Integer count = (Integer) value;
                    // The count fills the format argument of the total_invoice string.
                    fragment.binding.tvTotalInvoice.setText(fragment.getString(R.string.total_invoice, count));
                    return;
                }
        }
    }
}
