package app.callback;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;

/**
 * What a SelectionDialogFragment reports: its confirm button, its cancel button, or its dismissal
 * without confirm; each with the dialog's success flag, error code and API action. The login
 * pages also hear of a dialog they skipped and of one dismissed whatever the button.
 */
public interface DialogCallback {
    void onConfirm(boolean isSuccess, LoginErrorCode errorCode, LoginApiAction apiAction);

    void onCancel(boolean isSuccess, LoginErrorCode errorCode, LoginApiAction apiAction);

    void onDismiss(boolean isSuccess, LoginErrorCode errorCode, LoginApiAction apiAction);

    default void onSkipped() {}

    default void onDialogDismissed() {}
}
