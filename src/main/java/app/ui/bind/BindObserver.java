/*
 * One LiveData observer class serving three screens, chosen by caseId: 0 toggles the captcha
 * progress bar on BindActivity, 1 opens an unlock dialog on MainActivity with the emitted list,
 * and any other value shows the emitted text on InvoiceFragment. The target must be of the type
 * its case casts to, or onChanged throws ClassCastException.
 */
package app.ui.bind;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import java.util.ArrayList;

import app.invoice.ui.InvoiceFragment;
import app.unlock.ui.UnlockDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.BindBinding;
import ui.InvoiceBinding;

public final class BindObserver implements Observer {

    /**
     * Selects the branch in onChanged; any value other than 0 or 1 takes the InvoiceFragment
     * branch.
     */
    public final int caseId;
    public final Object target;

    public BindObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (caseId){
            case 0: {
                BindActivity this$0 = (BindActivity) target;
                Boolean isDownloading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BindBinding bindBinding = this$0.binding;
                // Reading binding before the activity assigns it throws an uninitialized property
                // exception, so the throw null is never reached.
                if (bindBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View captchaProgressBar = bindBinding.pbCaptcha;
                Intrinsics.checkNotNullExpressionValue(captchaProgressBar, "binding.pbCaptcha");
                Intrinsics.checkNotNullExpressionValue(isDownloading, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so true shows the bar and false removes it
                // from layout; a null value fails the check above.
                captchaProgressBar.setVisibility(isDownloading.booleanValue() ? 0 : 8);
                return;
            }
            case 1: {
                MainActivity this$02 = (MainActivity) target;
                ArrayList bananaList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(bananaList, "it");
                UnlockDialogFragment dialogFragment = new UnlockDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("ARG_BANANA_LIST", bananaList);
                dialogFragment.setArguments(bundle);
                // A new dialog is created and shown on every emission, tagged "MainActivity".
                dialogFragment.show(this$02.getSupportFragmentManager(), "MainActivity");
                return;
            }
            default:
                InvoiceFragment this$03 = (InvoiceFragment) target;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                InvoiceBinding invoiceBinding = this$03.getBinding();
                // A null binding makes this check throw rather than skip the update.
                Intrinsics.checkNotNull(invoiceBinding);
                invoiceBinding.textView.setText(message);
                return;
        }
    }
}
