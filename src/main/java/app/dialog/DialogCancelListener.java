package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same shape as DialogOkListener: onClick ignores dialog and which, and returns without acting on
 * the owner.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialog owner = this.owner;
        ConfirmDialog.Companion companion = ConfirmDialog.INSTANCE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return;
    }

    public DialogCancelListener(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }
}
