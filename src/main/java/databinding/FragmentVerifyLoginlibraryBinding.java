/*
 * Binds layout fragment_verify_loginlibrary in the same way as the scan binding. inflate inflates
 * detached and adds the root to the parent only when asked. It resolves nine ids in a fixed order,
 * throws a NullPointerException at the first missing one, and casts each view by its position. The
 * view at toolbar_include is wrapped through ToolbarBinding.bind. Three fields are aliases set in
 * the constructor: rootLayout is root, btNext is sendRequestButton and edVerifyCode is
 * verifyCodeEditText, so either name reaches the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.shaogaoinvoice.R;

import login.ui.ToolbarBinding;

/**
 * View binding of layout fragment_verify_loginlibrary (verify.VerifyCodeFragment). The page's Java
 * helpers name the send button btNext and the code field edVerifyCode.
 */
public final class FragmentVerifyLoginlibraryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * rootLayout is the same object as root, so no second lookup happens.
     */
    public final LinearLayout rootLayout;
    public final ToolbarBinding toolbarInclude;
    public final TextView verifyMessageInfoTextView;
    public final TextView verifyAccountTextView;
    public final TextView verifyEditTextBackgroundTextView;
    public final EditText verifyCodeEditText;
    public final TextView verifyCodeInputInfoTextView;
    public final Button reSendVerifyCodeButton;
    public final Button sendRequestButton;
    public final Button backToLoginButton;
    /**
     * btNext and edVerifyCode hold the same view objects as sendRequestButton and
     * verifyCodeEditText, so a listener or text set through one name is seen through the other.
     */
    public final Button btNext;
    public final EditText edVerifyCode;

    private FragmentVerifyLoginlibraryBinding(LinearLayout root, ToolbarBinding toolbarInclude,
            TextView verifyMessageInfoTextView, TextView verifyAccountTextView,
            TextView verifyEditTextBackgroundTextView, EditText verifyCodeEditText,
            TextView verifyCodeInputInfoTextView, Button reSendVerifyCodeButton, Button sendRequestButton,
            Button backToLoginButton) {
        this.root = root;
        this.rootLayout = root;
        this.toolbarInclude = toolbarInclude;
        this.verifyMessageInfoTextView = verifyMessageInfoTextView;
        this.verifyAccountTextView = verifyAccountTextView;
        this.verifyEditTextBackgroundTextView = verifyEditTextBackgroundTextView;
        this.verifyCodeEditText = verifyCodeEditText;
        this.verifyCodeInputInfoTextView = verifyCodeInputInfoTextView;
        this.reSendVerifyCodeButton = reSendVerifyCodeButton;
        this.sendRequestButton = sendRequestButton;
        this.backToLoginButton = backToLoginButton;
        this.btNext = sendRequestButton;
        this.edVerifyCode = verifyCodeEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentVerifyLoginlibraryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root as the LinearLayout itself; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_verify_loginlibrary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Positions matter: index 0 goes to ToolbarBinding.bind, 4 becomes both verifyCodeEditText
        // and edVerifyCode, and 7 becomes both sendRequestButton and btNext.
        int[] ids = {R.id.toolbar_include, R.id.verify_message_info_textView, R.id.verify_account_textView,
                R.id.verify_editText_background_textView, R.id.verify_code_editText,
                R.id.verify_code_input_info_textView, R.id.re_send_verify_code_button, R.id.send_request_button,
                R.id.back_to_login_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The top element of the layout must be a LinearLayout and the other views must match
        // their casts, otherwise ClassCastException is thrown here.
        return new FragmentVerifyLoginlibraryBinding((LinearLayout) root, ToolbarBinding.bind(views[0]),
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (EditText) views[4],
                (TextView) views[5], (Button) views[6], (Button) views[7], (Button) views[8]);
    }
}
