/*
 * Zero-argument Kotlin lambda, bound to one verification fragment, that hides the soft keyboard
 * and opens the error selection dialog. The dialog gets the view model's state and a retry
 * callback. The lambda returns Unit, so Kotlin callers can use it as a plain action.
 */
package verify;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.dialog2.SelectionDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog3.LoginApiAction;

public final class ShowErrorDialogAction extends Lambda<Object> implements Function0<Object> {
    public final VerifyCodeFragment fragment;

    @Override
    public Object invoke() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so nothing is shown and the lambda only returns
        // Unit.
        if (activity != null) {
            Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager manager;
            if (systemService instanceof InputMethodManager) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            BaseLoginViewModel viewModel = fragment.viewModel;
            // The state comes from getState, which the base view model fixes at GIVE_UP_VERIFY.
            // Confirming the dialog calls back into fragment.onRetry through RetryCallback.
            SelectionDialogFragment.newInstance(viewModel.getState(), false, LoginApiAction.DEFAULT, new RetryCallback(fragment))
                    .showDialog(fragment.L(), "Error_CustomDialog", true);
        }
        return Unit.INSTANCE;
    }

    public ShowErrorDialogAction(VerifyCodeFragment fragment) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.fragment = fragment;
    }
}
