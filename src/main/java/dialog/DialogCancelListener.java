/*
 * Dialog button listener bound to a MessageDialogFragment. Its onClick ignores the dialog and
 * button and changes nothing; its only effect is a NullPointerException when the owner is null.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final MessageDialogFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialogFragment owner = this.owner;
        MessageDialogFragment.Companion companion = MessageDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return;
    }

    public DialogCancelListener(MessageDialogFragment confirmDialog) {
        this.owner = confirmDialog;
    }
}
