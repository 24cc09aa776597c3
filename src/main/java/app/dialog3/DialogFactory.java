/*
 * Declares one factory method that builds a Dialog from an AlertDialog builder plus positive and
 * negative click listeners.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public interface DialogFactory {
    public Dialog create(AlertDialog.Builder builder, DialogInterface.OnClickListener onPositiveClickListener,
            DialogInterface.OnClickListener onNagativeClickListener);
}
