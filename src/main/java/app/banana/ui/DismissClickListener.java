/*
 * Stateless dialog button handler that only dismisses its dialog, so the single shared INSTANCE
 * can serve any dialog.
 */
package app.banana.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
