/*
 * Keeps root, label and list from its six constructor arguments.
 */
package ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    public final ConstraintLayout root;
    public final TextView label;
    public final RecyclerView list;
    public ListScreenBinding(ConstraintLayout root, TextView label, RecyclerView list,
							 Toolbar toolbar, TextView appNameView, TextView inputText) {
        // toolbar, appNameView and inputText are accepted but not stored; label is the second
        // parameter.
        this.root          = root;
        this.label     = label;
        this.list = list;
    }

}
