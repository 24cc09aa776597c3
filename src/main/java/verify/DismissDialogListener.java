package verify;

import android.content.DialogInterface;

/**
 * Shared stateless instance, used as the confirm button of the registration error dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes itself on click; nothing else to do.
    }
}
