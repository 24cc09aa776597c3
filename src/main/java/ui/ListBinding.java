/*
 * Keeps root, button, list and one text view out of the seven views its constructor takes.
 */
package ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final RecyclerView list;
    public final TextView label;
    public ListBinding(ConstraintLayout root, AppCompatButton button, ConstraintLayout contentRoot, CardView adCard,
					   RecyclerView list, TextView appNameView, TextView iconView) {
        this.root     = root;
        this.button   = button;
        this.list = list;
        // label takes appNameView; contentRoot, adCard and iconView are not stored.
        this.label    = appNameView;
    }

}
