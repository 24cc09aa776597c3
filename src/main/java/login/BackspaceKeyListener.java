/*
 * Key listener for the account field of a LoginFragment: the first backspace clears the whole
 * account text and consumes the key, while later backspaces and all other keys pass on to default
 * handling. The fragment's isRememberPassword flag records whether that first clear has happened.
 */
package login;

import android.view.KeyEvent;
import android.view.View;

import login.ui.LoginFormBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class BackspaceKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return onBackspace(this.owner, keyCode, event);
    }

    public final LoginFragment owner;

    public BackspaceKeyListener(LoginFragment owner) {
        this.owner = owner;
    }

    private static boolean onBackspace(LoginFragment fragment, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 67 = KeyEvent.KEYCODE_DEL
        if (keyCode != 67) {
            return false;
        }
        // The flag becomes true on both paths, so the clear happens only once until other code
        // resets it. Example: first DEL with the flag false clears the text and returns true; a
        // second DEL returns false and the field handles it normally.
        boolean wasSet = fragment.isRememberPassword;
        fragment.isRememberPassword = true;
        if (wasSet) {
            return false;
        }
        LoginFormBinding2 binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.accountEditText.getText().clear();
        return true;
    }
}
