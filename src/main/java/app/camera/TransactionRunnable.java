/*
 * Runnable that gives both the selected item and the drop-down of the registration fragment's
 * country spinner the spinner's width. Every kind runs this same branch, because the switch has
 * only a default.
 */
package app.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import app.login2.RegistryCellphoneFragment;
import login.ui.AccountFormBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

/**
 * Matches widths to the country spinner; the CameraX (kind 0) and Room (kind 1) branches are cut,
 * their library internals have no served names.
 */
public final /* synthetic */ class TransactionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ TransactionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            default:
                RegistryCellphoneFragment registryCellphoneFragment = (RegistryCellphoneFragment) this.target;
                int i = RegistryCellphoneFragment.ZERO;
                // Throws a NullPointerException if the captured fragment is null.
                Intrinsics.checkNotNullParameter(registryCellphoneFragment, "this$0");
                AccountFormBinding registryCellphoneBinding = registryCellphoneFragment.binding;
                Spinner spinner = null;
                Spinner currentSpinner;
                // The selected item's view is read only when the binding and spinner exist;
                // getSelectedView returns null while nothing is selected.
                View selectedView = (registryCellphoneBinding == null || (currentSpinner = registryCellphoneBinding.countrySpinner) == null) ? null : currentSpinner.getSelectedView();
                ViewGroup.LayoutParams layoutParams = selectedView != null ? selectedView.getLayoutParams() : null;
                // With layout params, the item takes the spinner's width, so a 280-pixel spinner
                // gives a 280-pixel item; if the binding or spinner went null between reads, run
                // stops and the drop-down keeps its width.
                if (layoutParams != null) {
                    AccountFormBinding registryCellphoneBinding2 = registryCellphoneFragment.binding;
                    if (registryCellphoneBinding2 == null) {
                        return;
                    }
                    if (registryCellphoneBinding2.countrySpinner == null) {
                        return;
                    }
                    layoutParams.width = registryCellphoneBinding2.countrySpinner.getWidth();
                }
                AccountFormBinding registryCellphoneBinding3 = registryCellphoneFragment.binding;
                if (registryCellphoneBinding3 != null) {
                    spinner = registryCellphoneBinding3.countrySpinner;
                }
                // The local spinner and a fresh read of the binding's spinner must both be
                // non-null before the drop-down width is set.
                if (spinner != null && registryCellphoneBinding3 != null && registryCellphoneBinding3.countrySpinner != null) {
                    // The drop-down gets the same width so its list lines up with the closed
                    // spinner.
                    spinner.setDropDownWidth(registryCellphoneBinding3.countrySpinner.getWidth());
                    return;
                }
                return;
        }
    }
}
