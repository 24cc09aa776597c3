package app.account;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.util.ViewUtils;

/**
 * 放棄註冊
 */
public final class GiveUpDialogAction extends cm.j_2 implements bm.a_2 {

    public final RegistryCellphonePasswordFragment fragment;

    public GiveUpDialogAction(RegistryCellphonePasswordFragment fragment) {

        super(0);

        this.fragment = fragment;
    }

    /**
     * Shows the give-up-registration dialog. Its callback adapter exits the flow once the dialog
     * reports a state change.
     */
    @Override
    public Object b() {

        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {

            ViewUtils.hideSoftKeyboard(activity, null, 1);
        }

        final SelectionDialogFragment selectionDialogFragment = SelectionDialogFragment.newInstance(LoginErrorType.GIVE_UP_REGISTRY_PASSWORD, false, LoginApiAction.DEFAULT, new DialogCallbackAdapter(fragment));

        // getParentFragmentManager throws when the fragment is not attached, so the dialog is
        // shown only while it is added.
        if (fragment.isAdded()) {
            selectionDialogFragment.showDialog(fragment.getParentFragmentManager(), "Error_CustomDialog", true);
        }

        return pl.n_2.a;
    }
}
