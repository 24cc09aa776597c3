/*
 * Asks the user to confirm giving up password registration: it hides the keyboard and builds the
 * give-up dialog with a DialogCallbackAdapter, so confirming ends the flow through exitFlow on the
 * page.
 */
package app.account;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import keyboard.KeyboardKt;

/**
 * 放棄註冊
 */
public final class GiveUpDialogAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final RegistryCellphonePasswordFragment fragment;

    public GiveUpDialogAction(RegistryCellphonePasswordFragment fragment) {

        super(0);

        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {

        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {

            KeyboardKt.hideKeyboard(activity);
        }

        final SelectionDialogFragment selectionDialogFragment = SelectionDialogFragment.newInstance(LoginErrorType.GIVE_UP_REGISTRY_PASSWORD, false, LoginApiAction.DEFAULT, new DialogCallbackAdapter(fragment));

        // The dialog is shown only while the fragment is added, since getParentFragmentManager
        // throws for a fragment that is not attached; otherwise the dialog is dropped.
        if (fragment.isAdded()) {
            selectionDialogFragment.showDialog(fragment.getParentFragmentManager(), "Error_CustomDialog", true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
