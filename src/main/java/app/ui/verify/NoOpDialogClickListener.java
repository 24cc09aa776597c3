package app.ui.verify;

import android.content.DialogInterface;

/**
 * This listener is stateless, so one shared INSTANCE serves every dialog.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    // Leaves the user on the verification screen.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
