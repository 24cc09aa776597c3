package app.bind.listeners;

import android.content.DialogInterface;

import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;

/**
 * Holds no state, so one shared instance serves every dialog and button.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the activity's static field; the dialog itself is left untouched.
        int activityClassId = MemberBindCellphoneInputActivity.CLASS_ID;
    }
}
