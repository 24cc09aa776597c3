/*
 * Provides two reusable dialog button handlers. NOOP (kind 0) leaves the dialog open, while
 * DISMISS, like any non-zero kind, dismisses it.
 */
package app.login2;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogClickListener NOOP = new DialogClickListener(0);

    public static final DialogClickListener DISMISS = new DialogClickListener(1);

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
