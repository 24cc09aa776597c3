/*
 * One observer class serving three pages, with kind picking which cast and which reaction run when
 * the observed value changes. Kind 0 turns a login error into an error dialog on the password
 * registration page, kind 1 turns an invoice-add state into a message on the scan page, and any
 * other kind closes the nickname dialog once its update is done. The owner must be the page type
 * its kind expects, or the cast fails.
 */
package app.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import tracking.Tracker;
import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginErrorType;
import errors.MissingInstanceException;
import app.nickname.NicknameDialogFragment;
import app.parameters.ParameterHolder.KeyValue;
import state.AddInvoiceState;
import keyboard.KeyboardKt;

import com.privovio.shaogaoinvoice.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import invoice.scan.ScanFragment;

import java.util.Objects;

import ui.personal.PersonalFragment;

public final class EventObserver implements Observer {

    public final int kind;

    public final Object owner;

    public EventObserver(Fragment fragment, int kind) {

        this.kind = kind;

        this.owner = fragment;
    }

    @Override
    public final void onChanged(final Object value) {

        switch (kind) {

            case 0: {

                RegistryCellphonePasswordFragment fragment = (RegistryCellphonePasswordFragment) owner;
                LoginErrorType errorType = (LoginErrorType) value;
                // A null error shows nothing.
                if (errorType != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        KeyboardKt.hideKeyboard(activity);
                    }
                    SelectionDialogFragment dialogFragment = new SelectionDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog gets the error's code, a failure flag and the DEFAULT api action
                    // through its arguments, and the page itself receives the button callbacks.
                    bundle.putInt("almeVia_dialogTypeKey", errorType.code);
                    bundle.putBoolean("almeVia_isSuccessKey", false);
                    bundle.putString("almeVia_apiAction", "DEFAULT");
                    dialogFragment.setArguments(bundle);
                    dialogFragment.callback = fragment;
                    dialogFragment.showDialog(fragment.getParentFragmentManager(), "Error_CustomDialog", true);
                }

                break;
            }

            case 1: {

                ScanFragment fragment = (ScanFragment) owner;
                AddInvoiceState state = (AddInvoiceState) value;
                int messageRes;
                // Example: AddedState shows invoice_add_1, ExistsState logs scan_invoice_repeat
                // and shows invoice_exist, IdleEvent shows not_counted.
                if (Objects.equals(state, AddInvoiceState.AddedState.INSTANCE)) {
                    messageRes = R.string.invoice_add_1;
                } else if (Objects.equals(state, AddInvoiceState.ExistsState.INSTANCE)) {
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Iterable parameters = kotlin.collections.SetsKt.emptySet();
                    Bundle bundle = new Bundle();
                    for (KeyValue keyValue : (Iterable<KeyValue>) parameters) {
                        bundle.putString(keyValue.getKey(), keyValue.getValue());
                    }
                    FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                    if (analytics != null) {
                        analytics.logEvent("scan_invoice_repeat", bundle);
                    }
                    messageRes = R.string.invoice_exist;
                } else {
                    // Any other state, null included, returns without showing a message.
                    if (!Objects.equals(state, AddInvoiceState.IdleEvent.INSTANCE)) {
                        return;
                    }
                    messageRes = R.string.not_counted;
                }
                fragment.showMessage(messageRes);

                break;
            }

            default: {

                NicknameDialogFragment fragment = (NicknameDialogFragment) owner;
                Boolean done = (Boolean) value;
                // Unboxing fails with a NullPointerException if the stream delivers null, so only
                // non-null values may be posted to it.
                if (done) {
                    FragmentManager manager = fragment.getParentFragmentManager();
                    // The empty result under PersonalFragment.REQUEST_KEY signals listeners on the
                    // parent fragment manager before the dialog closes.
                    manager.setFragmentResult(PersonalFragment.REQUEST_KEY, new Bundle());
                    fragment.dismiss();
                }

                break;
            }
        }
    }
}
