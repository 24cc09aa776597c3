/*
 * Opens the verification success page after the password step reports success, passing along the
 * phone number and password.
 */
package app.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.navigation.NavigationHelper;
import app.ui.handlers.VerifySuccessFragment;

import com.privovio.shaogaoinvoice.R;

public final class PasswordResultObserver implements Observer {

    public final RegistryCellphonePasswordFragment fragment;

    public PasswordResultObserver(RegistryCellphonePasswordFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        kotlin.Pair result = (kotlin.Pair) value;
        // The value is a pair of a success flag and the password; a null pair or a false flag does
        // nothing, and a null flag fails on unboxing.
        if (result != null && (Boolean) result.getFirst()) {
            String cellphone = fragment.cellphone;
            // Without a cellphone on the page there is nothing to hand on, so nothing opens.
            if (cellphone != null) {
                String password = (String) result.getSecond();
                String title = fragment.getString(R.string.visit_bind_registry_cellphone_title);
                Fragment successFragment = new VerifySuccessFragment();
                // The success page gets the cellphone, password and page title under these three
                // argument keys.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("argument_cellphone_key", cellphone), new kotlin.Pair<>("argument_password_key", password));
                bundle.putString("argument_pageTitle", title);
                successFragment.setArguments(bundle);
                FragmentActivity activity = fragment.getActivity();
                // Navigation needs an AppCompatActivity; any other host, or none, leaves the user
                // where they are.
                AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity
                        ? (AppCompatActivity) activity : null;
                if (appCompatActivity != null) {
                    NavigationHelper.showFragment(appCompatActivity, successFragment, "SuccessUsePage", 0, false, 12);
                }
            }
        }
    }
}
