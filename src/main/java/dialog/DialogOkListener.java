package dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bound to one MessageDialogFragment. onClick ignores dialog and which, and changes nothing on the owner.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final MessageDialogFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialogFragment owner = this.owner;
        MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return;
    }

    public DialogOkListener(MessageDialogFragment confirmDialog) {
        this.owner = confirmDialog;
    }
}
