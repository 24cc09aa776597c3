/*
 * Keeps four of the six views given to its constructor: root, button, container, and the version
 * text as label.
 */
package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final ConstraintLayout container;
    public final TextView label;
    public DetailBinding(ConstraintLayout root, AppCompatButton button, ConstraintLayout container,
						 ImageView logoImage, TextView appNameText, TextView versionText) {
        this.root         = root;
        this.button = button;
        this.container    = container;
        // label is versionText; logoImage and appNameText are dropped.
        this.label = versionText;
    }

}
