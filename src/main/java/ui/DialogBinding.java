/*
 * Holds the root layout and two buttons of a dialog; the image view passed in is not kept.
 */
package ui;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    public DialogBinding(ConstraintLayout root, AppCompatButton button, AppCompatButton cancelButton, ImageView imageView) {
        this.root       = root;
        // The second parameter, named button, becomes confirmButton.
        this.confirmButton        = button;
        this.cancelButton  = cancelButton;
    }
}
