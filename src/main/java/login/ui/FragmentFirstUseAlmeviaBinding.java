/*
 * Binds the first-use layout's views once at inflation, so the page reads them as fields instead
 * of repeating lookups.
 */
package login.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout fragment_first_use_almevia (the first-use page, FirstUseFragment). */
public final class FragmentFirstUseAlmeviaBinding implements ViewBinding {
    public final View root;
    public final View rootLayout;
    public final TopBinding signInTopInclude;
    public final Button goToRegistryButton;
    public final TextView hasAccountInfoTextView;
    public final ImageView pageCloseImageView;
    public final View touchView;

    /**
     * Each lookup searches under root and gives null for an id the layout lacks. The top include
     * must be present, as TopBinding searches inside it.
     */
    private FragmentFirstUseAlmeviaBinding(View root) {
        this.root = root;
        this.rootLayout = root.findViewById(R.id.first_use_root_layout);
        this.signInTopInclude = new TopBinding(root.findViewById(R.id.sign_in_top_include));
        this.goToRegistryButton = root.findViewById(R.id.go_to_registry_button);
        this.hasAccountInfoTextView = root.findViewById(R.id.has_account_info_textView);
        this.pageCloseImageView = root.findViewById(R.id.first_use_page_close_imageView);
        this.touchView = root.findViewById(R.id.touch_view);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent, which then becomes root and the
     * scope of every lookup.
     */
    public static FragmentFirstUseAlmeviaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentFirstUseAlmeviaBinding(inflater.inflate(R.layout.fragment_first_use_almevia, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The page's top include (logo). */
    public static final class TopBinding {
        public final View root;
        public final ImageView signInCustomTopImageView;

        /**
         * root here is the include's own root view, so the logo is looked up only inside it.
         */
        TopBinding(View root) {
            this.root = root;
            this.signInCustomTopImageView = root.findViewById(R.id.sign_in_custom_top_imageView);
        }
    }
}
