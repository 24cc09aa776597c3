/*
 * Handles a click on a SelectionDialogFragment's dialog. It always marks the fragment as
 * confirmed. Only when a callback is attached does it pass the fragment's multiSelect, its dialog
 * type's error category and its extra to onConfirm.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.callback.DialogCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectionDialogFragment owner = this.owner;
        int argumentKey = SelectionDialogFragment.ARGUMENT_KEY;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        // confirmed is set even when callback is null, so the fragment records the confirmation
        // whether or not anyone is notified.
        this.owner.confirmed = true;
        DialogCallback callback = this.owner.callback;

        if (callback != null) {
            callback.onConfirm(owner.multiSelect, owner.dialogType.getErrorCategory(), owner.extra);
        }
    }

    public final SelectionDialogFragment owner;

    public ConfirmClickListener(SelectionDialogFragment selectionDialogFragment) {
        this.owner = selectionDialogFragment;
    }
}
