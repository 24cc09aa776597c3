/*
 * Keeps the root layout and two RecyclerViews out of the nine views its constructor takes.
 */
package ui;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class MainBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final RecyclerView secondList;
    public MainBinding(ConstraintLayout root, NestedScrollView container, RecyclerView list,
					   RecyclerView list1, Toolbar toolbar, TextView message, TextView message1,
					   TextView message2, TextView message3) {
        this.root       = root;
        this.list        = list;
        // secondList is list1; container, toolbar and the four message views are not stored.
        this.secondList        = list1;
    }
}
