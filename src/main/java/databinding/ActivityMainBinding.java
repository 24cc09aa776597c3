/*
 * Holds the views of the main screen's layout, its LinearLayout root and the bottom navigation
 * bar, created only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationBarView;
import com.privovio.shaogaoinvoice.R;

/** View binding of layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final NavigationBarView bottomNavigation;

    private ActivityMainBinding(LinearLayout root, NavigationBarView bottomNavigation) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the root, for example as the
        // activity's content view; the layout's root must be a LinearLayout or the cast throws.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((LinearLayout) root, root.findViewById(R.id.bottomNavigation));
    }
}
