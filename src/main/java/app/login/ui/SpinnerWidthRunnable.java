/*
 * Resizes the country-code spinner's selected item view and its drop-down list to the spinner's
 * own width. The widths come from getWidth, which is 0 before layout, so this only has an effect
 * when run after the spinner is laid out.
 */
package app.login.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import kotlin.jvm.internal.Intrinsics;

import databinding.ForgotPasswordBinding;

public final class SpinnerWidthRunnable implements Runnable {
    public final ForgotPasswordFragment fragment;

    public SpinnerWidthRunnable(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    public final void run() {
        ForgotPasswordFragment forgotPasswordFragment = this.fragment;
        int i = ForgotPasswordFragment.defaultValue;
        Intrinsics.checkNotNullParameter(forgotPasswordFragment, "this$0");
        ForgotPasswordBinding binding = forgotPasswordFragment.binding;
        AppCompatSpinner appCompatSpinner = null;
        Spinner spinner;
        View selectedView;
        ViewGroup.LayoutParams layoutParams;
        // Each link can be null: no binding, no spinner, or no selected view. Any null skips the
        // resize of the selected item.
        if (binding != null && (spinner = binding.countryCodeSpinner) != null && (selectedView = spinner.getSelectedView()) != null) {
            layoutParams = selectedView.getLayoutParams();
        } else {
            layoutParams = null;
        }
        int i2 = 0;
        if (layoutParams != null) {
            ForgotPasswordBinding binding2 = forgotPasswordFragment.binding;
            Spinner spinner2;
            // Writes into the existing LayoutParams without calling requestLayout, so the new
            // width shows at the next layout pass.
            layoutParams.width = (binding2 == null || (spinner2 = binding2.countryCodeSpinner) == null) ? 0 : spinner2.getWidth();
        }
        ForgotPasswordBinding binding3 = forgotPasswordFragment.binding;
        if (binding3 != null) {
            appCompatSpinner = binding3.countryCodeSpinner;
        }
        // Runs only while the spinner still exists. The drop-down then gets the spinner's width,
        // so a 320 px spinner gives a 320 px list.
        if (appCompatSpinner != null) {
            if (binding3 != null) {
                Spinner spinner3 = binding3.countryCodeSpinner;
                if (spinner3 != null) {
                    i2 = spinner3.getWidth();
                }
            }
            appCompatSpinner.setDropDownWidth(i2);
        }
    }
}
