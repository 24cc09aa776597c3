/*
 * Sends one dialog click to one of two handlers, chosen by kind. Kind 0 treats owner as a
 * SelectionDialogFragment and confirms it the same way ConfirmClickListener does. Every other kind
 * treats owner as a MainScreen: it rebuilds that screen's content view and then applies any
 * pending picker item.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.m_2;

import kotlin.jvm.internal.Intrinsics;

import app.callback.DialogCallback;

import app.social.MainScreen;
import app.social.PickerArguments;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick and must match the real class of owner; the cast there throws
     * ClassCastException if the two disagree.
     */
    public final int kind;
    public final Object owner;

    public DialogButtonListener(m_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                SelectionDialogFragment fragment = (SelectionDialogFragment) this.owner;
                int argumentKey = SelectionDialogFragment.ARGUMENT_KEY;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.confirmed = true;

                DialogCallback callback = fragment.callback;

                if (callback != null) {
                    callback.onConfirm(fragment.multiSelect,
                            fragment.dialogType.getErrorCategory(),
                            fragment.extra);
                }

                return;
            }

            default: {
                MainScreen screen = (MainScreen) this.owner;
                MainScreen.Companion companion = MainScreen.companion;

                Intrinsics.checkNotNullParameter(screen, "this$0");

                // A fresh view is built with false and set as the content of the screen's dialog
                // only when that dialog is non-null. Otherwise the view is dropped.
                View view = screen.createView(false);

                Dialog dialog = screen.G0;

                if (dialog != null) {
                    dialog.setContentView(view);
                }

                // Runs after the content swap, so selectPickerItem is called only once the new
                // view has been installed.
                PickerArguments.PickerItem item = screen.pendingPickerItem;

                if (item != null) {
                    screen.selectPickerItem(item);
                }

                return;
            }
        }
    }
}
