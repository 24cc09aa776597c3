/*
 * Holds the login page's views, each looked up once by id when the binding is made. inflate is the
 * only way in: it inflates the layout and hands the result to the private constructor. The two
 * included layouts are wrapped in the nested TopLayoutBinding and LoadingBinding, each built from
 * the include's own root view, so the views they hold are found inside that include. getRoot
 * returns whatever view inflate gave back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.almevia.view.custom.CaptchaView;
import com.privovio.shaogaoinvoice.R;

/** View binding of layout fragment_login_loginlibrary (the login page, login.LoginFragment). */
public final class FragmentLoginLoginlibraryBinding implements ViewBinding {
    public final View root;
    public final View loginRootLayout;
    public final TopLayoutBinding customTopLayoutInclude;
    public final ImageView pageCloseImageView;
    public final View pageCloseTouchView;
    public final View loginOperationAreaView;
    public final EditText accountEditText;
    public final EditText passwordEditText;
    public final ImageView accountShowHideButton;
    public final View captchaGroup;
    public final CaptchaView captchaView;
    public final EditText captchaInputEditText;
    public final ImageView captchaReloadImageButton;
    public final CompoundButton rememberPasswordSwitch;
    public final TextView rememberPasswordInfoTextView;
    public final Button loginButton;
    public final TextView forgotPasswordTextView;
    public final TextView registryTextView;
    public final View loginMethodDividerLeftView;
    public final TextView loginMethodDividerTextView;
    public final View loginMethodDividerRightTextView;
    public final View googleSignInConstraintLayout;
    public final View fbSignInConstraintLayout;
    public final LoadingBinding loadingInclude;

    /**
     * Every field is set here and none afterwards, so each reference is fixed for the binding's
     * life and reflects the layout as it stood at inflation.
     */
    private FragmentLoginLoginlibraryBinding(View root) {
        this.root = root;
        this.loginRootLayout = root.findViewById(R.id.login_root_layout);
        // The include's view is looked up first and its logo image is then searched only inside
        // it.
        this.customTopLayoutInclude = new TopLayoutBinding(root.findViewById(R.id.custom_top_layout_include));
        this.pageCloseImageView = root.findViewById(R.id.page_close_imageView);
        this.pageCloseTouchView = root.findViewById(R.id.page_close_touch_view);
        this.loginOperationAreaView = root.findViewById(R.id.login_operation_area_view);
        this.accountEditText = root.findViewById(R.id.account_editText);
        this.passwordEditText = root.findViewById(R.id.password_editText);
        this.accountShowHideButton = root.findViewById(R.id.account_show_hide_button);
        this.captchaGroup = root.findViewById(R.id.captcha_group);
        this.captchaView = root.findViewById(R.id.captcha_view);
        this.captchaInputEditText = root.findViewById(R.id.captcha_input_editText);
        this.captchaReloadImageButton = root.findViewById(R.id.captcha_reload_imageButton);
        this.rememberPasswordSwitch = root.findViewById(R.id.remember_password_switch);
        this.rememberPasswordInfoTextView = root.findViewById(R.id.remember_password_info_textView);
        this.loginButton = root.findViewById(R.id.login_button);
        this.forgotPasswordTextView = root.findViewById(R.id.forgot_password_textView);
        this.registryTextView = root.findViewById(R.id.registry_textView);
        this.loginMethodDividerLeftView = root.findViewById(R.id.login_method_divider_left_view);
        this.loginMethodDividerTextView = root.findViewById(R.id.login_method_divider_textView);
        this.loginMethodDividerRightTextView = root.findViewById(R.id.login_method_divider_right_textView);
        this.googleSignInConstraintLayout = root.findViewById(R.id.google_sign_in_constraintLayout);
        this.fbSignInConstraintLayout = root.findViewById(R.id.fb_sign_in_constraintLayout);
        // Only the include's root is kept; the loading view is shown or hidden through that root.
        this.loadingInclude = new LoadingBinding(root.findViewById(R.id.loading_include));
    }

    public static FragmentLoginLoginlibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // layout, so root is then the parent and every lookup above searches the parent's whole
        // tree.
        return new FragmentLoginLoginlibraryBinding(inflater.inflate(R.layout.fragment_login_loginlibrary, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The page's top include (logo). */
    public static final class TopLayoutBinding {
        public final View root;
        public final ImageView loginCustomTopImageView;

        TopLayoutBinding(View root) {
            this.root = root;
            // Looked up in the include's root, not the whole page.
            this.loginCustomTopImageView = root.findViewById(R.id.login_custom_top_imageView);
        }
    }

    /** The page's loading include. */
    public static final class LoadingBinding {
        public final View root;

        LoadingBinding(View root) {
            this.root = root;
        }
    }
}
