package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to one ConfirmDialog. onClick ignores dialog and which, and changes nothing on the owner.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialog owner = this.owner;
        ConfirmDialog.Companion companion = ConfirmDialog.INSTANCE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return;
    }

    public DialogOkListener(ConfirmDialog confirmDialog) {
        this.owner = confirmDialog;
    }
}
