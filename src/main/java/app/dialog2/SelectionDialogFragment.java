/*
 * Shows a login error or confirm dialog chosen by a LoginErrorType and reports the user's choice
 * to a DialogCallback. newInstance stores the type's code, a success flag and a LoginApiAction
 * name in the arguments. onCreateDialog restores them into fields and lets the type build the
 * AlertDialog. The second listener reports onCancel and sets confirmed. onDismiss reports only
 * while confirmed is still false, so one dialog never reports both.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.callback.DialogCallback;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

/**
 * The login library's error / confirm dialog: shows the dialog of a LoginErrorType (arguments
 * almeVia_dialogTypeKey = its code, almeVia_isSuccessKey, almeVia_apiAction = a LoginApiAction
 * name) and reports its buttons to the callback.
 */
public final class SelectionDialogFragment extends DialogFragment {
    public static final int ARGUMENT_KEY = 0;

    public DialogCallback callback;
    public boolean multiSelect;
    public LoginErrorType dialogType;
    public LoginApiAction extra;
    public boolean confirmed;

    public static SelectionDialogFragment newInstance(LoginErrorType type, boolean isSuccess, LoginApiAction apiAction, DialogCallback callback) {
        SelectionDialogFragment fragment = new SelectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("almeVia_dialogTypeKey", type.code);
        bundle.putBoolean("almeVia_isSuccessKey", isSuccess);
        bundle.putString("almeVia_apiAction", apiAction.name());
        fragment.setArguments(bundle);
        // The callback lives only on this instance, not in the Bundle, so a fragment recreated by
        // the system has a null callback and the null checks below skip reporting.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        int code = arguments.getInt("almeVia_dialogTypeKey");
        // The type is found by scanning for its code; if two constants share a code, the later one
        // wins.
        for (LoginErrorType type : LoginErrorType.values()) {
            if (type.code == code) {
                dialogType = type;
            }
        }
        multiSelect = arguments.getBoolean("almeVia_isSuccessKey");
        // A missing key falls back to DEFAULT, while a stored name that matches no constant makes
        // valueOf throw.
        extra = LoginApiAction.valueOf(arguments.getString("almeVia_apiAction", LoginApiAction.DEFAULT.name()));
        return dialogType.create(new AlertDialog.Builder(requireContext()), new ConfirmClickListener(this), (dialog, which) -> {
            confirmed = true;
            if (callback != null) {
                callback.onCancel(multiSelect, dialogType.getErrorCategory(), extra);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // dialogType is checked because a dismiss can come before onCreateDialog has set it.
        if (!confirmed && callback != null && dialogType != null) {
            callback.onDismiss(multiSelect, dialogType.getErrorCategory(), extra);
        }
    }

    /** Shows the dialog; with allowStateLoss it is shown even after the host saved its state. */
    public void showDialog(FragmentManager manager, String tag, boolean allowStateLoss) {
        if (allowStateLoss) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }
}
