/*
 * Treats each touch on a view as a click on that view, then re-dispatches the same event to the
 * fragment's binding container and always consumes it, so the container receives touches that land
 * on the view.
 */
package login;

import android.view.MotionEvent;
import android.view.View;

import login.ui.LoginFormBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTouchRouter implements View.OnTouchListener {
    public final LoginFragment fragment;

    public FragmentTouchRouter(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LoginFragment fragment = this.fragment;
        int i = LoginFragment.defaultInt;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        view.performClick();
        LoginFormBinding2 loginFormBinding2 = fragment.binding;
        // Throws once the fragment's binding has been cleared.
        Intrinsics.checkNotNull(loginFormBinding2);
        loginFormBinding2.container.dispatchTouchEvent(motionEvent);
        return true;
    }
}
