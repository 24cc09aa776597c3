/*
 * Holds the enter screen's root, tab layout and view pager. It has no inflate method, so whoever
 * builds it must look the three views up first and pass them in; getRoot returns the
 * ConstraintLayout.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** View binding of layout fragment_enter (EnterFragment looks the views up). */
public final class FragmentEnterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tl;
    public final ViewPager2 vp2;

    public FragmentEnterBinding(ConstraintLayout root, TabLayout tl, ViewPager2 vp2) {
        this.root = root;
        this.tl = tl;
        this.vp2 = vp2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
