package app.account;

import app.callback.DialogCallback;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

/**
 * Only onFlowStateChanged reacts: it exits the flow whatever its arguments are. Progress and
 * result calls are ignored.
 */
public final class DialogCallbackAdapter implements DialogCallback {

    public final RegistryCellphonePasswordFragment fragment;

    public DialogCallbackAdapter(RegistryCellphonePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlowProgress(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    @Override
    public void onFlowResult(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
    }

    @Override
    public void onFlowStateChanged(boolean z, LoginErrorCode loginErrorCode, LoginApiAction loginApiAction) {
        fragment.exitFlow();
    }
}
