/*
 * Inflates the carrier bind form and finds each of its views by id once, in the constructor, so
 * callers reach them through final fields. The constructor is private, so inflate is the only way
 * to get an instance. The layout is inflated without a parent, so the caller attaches getRoot()
 * itself.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout activity_bind (the carrier bind form). */
public final class BindBinding implements ViewBinding {
    public final FrameLayout root;
    public final EditText etMobilePhone;
    public final EditText etPassword;
    public final ImageView ivEye;
    public final EditText etCaptcha;
    public final ImageView ivCaptcha;
    public final View pbCaptcha;
    public final TextView tvForget;
    public final Button btSubmit;
    public final View clBinding;

    /**
     * findViewById returns null when the layout has no view with that id, so a field can end up
     * null without any error here.
     */
    private BindBinding(FrameLayout root) {
        this.root = root;
        this.etMobilePhone = root.findViewById(R.id.et_mobile_phone);
        this.etPassword = root.findViewById(R.id.et_password);
        this.ivEye = root.findViewById(R.id.iv_eye);
        this.etCaptcha = root.findViewById(R.id.et_captcha);
        this.ivCaptcha = root.findViewById(R.id.iv_captcha);
        this.pbCaptcha = root.findViewById(R.id.pb_captcha);
        this.tvForget = root.findViewById(R.id.tv_forget);
        this.btSubmit = root.findViewById(R.id.bt_submit);
        this.clBinding = root.findViewById(R.id.cl_binding);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static BindBinding inflate(LayoutInflater inflater) {
        // The cast assumes the top element of activity_bind is a FrameLayout; any other root type
        // throws ClassCastException. With a null parent, the root's layout_ attributes are not
        // applied.
        return new BindBinding((FrameLayout) inflater.inflate(R.layout.activity_bind, null, false));
    }
}
