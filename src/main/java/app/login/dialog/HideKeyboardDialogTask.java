/*
 * Runnable that hides the soft keyboard for the fragment's activity and then shows a selection
 * dialog describing a login result. The dialog gets the error code, the success flag and the API
 * action name through its argument bundle. The fragment is set as the dialog's callback. The task
 * must run while the fragment is attached, because requireActivity and getParentFragmentManager
 * throw otherwise.
 */
package app.login.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import app.dialog2.SelectionDialogFragment;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

public final class HideKeyboardDialogTask implements Runnable {

    public final BaseLoginFragment fragment;

    public final LoginErrorType code;

    public final boolean success;

    public final LoginApiAction apiAction;

    @Override
    public final void run() {
        BaseLoginFragment fragment = this.fragment;
        LoginErrorType code = this.code;
        boolean success = this.success;
        LoginApiAction apiAction = this.apiAction;

        int defaultFlags = BaseLoginFragment.defaultFlags;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(code, "$code");
        Intrinsics.checkNotNullParameter(apiAction, "$apiAction");

        /* hide keyboard if need */
        Activity activity = fragment.requireActivity();
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager manager = null;
        // The service lookup returns Object, and the instanceof test leaves manager null instead
        // of failing when another type comes back.
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        }
        if (manager != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                // Flag 2 is HIDE_NOT_ALWAYS. Nothing is hidden when no view has focus, since there
                // is then no window token to pass.
                manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }

        SelectionDialogFragment dialog = new SelectionDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("almeVia_dialogTypeKey", code.code);
        bundle.putBoolean("almeVia_isSuccessKey", success);
        // The action is passed by its enum name, so the reader must map it back using the same
        // constant names.
        bundle.putString("almeVia_apiAction", apiAction.name());

        dialog.setArguments(bundle);
        dialog.callback = fragment;
        dialog.showDialog(fragment.getParentFragmentManager(), "Error_CustomDialog", true);
    }

    public HideKeyboardDialogTask(
            BaseLoginFragment fragment,
            LoginErrorType code,
            boolean success,
            LoginApiAction apiAction
    ) {
        this.fragment = fragment;
        this.code = code;
        this.success = success;
        this.apiAction = apiAction;
    }
}
