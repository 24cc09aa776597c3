/*
 * Inflates the login layout without a parent and finds the account-login button and one more view
 * by id, once, in a private constructor.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.R;

/** View binding of layout activity_login (the app's login screen). */
public final class LoginBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btAccountLogin;
    public final View clRecording;

    private LoginBinding(FrameLayout root) {
        this.root = root;
        this.btAccountLogin = root.findViewById(R.id.bt_account_login);
        this.clRecording = root.findViewById(R.id.cl_recording);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // The cast requires the top element of activity_login to be a FrameLayout. The caller
        // attaches the returned root.
        return new LoginBinding((FrameLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}
