/*
 * Watches the login account field and, when its length first differs from an earlier value passed
 * in, replaces the field with only the characters that were newly inserted, then moves the cursor
 * to the end. The fragment's isRememberPassword flag is state shared with the fragment: it both
 * gates this work and blocks every later pass.
 */
package login;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.FragmentLoginLoginlibraryBinding;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

/**
 * Rewrites the account field once, on the first length change from beforeInput. The
 * isRememberPassword flag is set before setText, so the afterTextChanged that setText triggers
 * returns at once.
 */
public final class FormattingTextWatcher implements TextWatcher {
    /**
     * The earlier text given at construction; each later length is compared to it, and inserted
     * characters are found relative to it.
     */
    public final String beforeInput;
    public final LoginFragment fragment;

    public FormattingTextWatcher(LoginFragment loginFragment, String str) {
        this.fragment = loginFragment;
        this.beforeInput = str;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Object obj;
        String obj2;
        // While the fragment keeps this flag set, every edit is ignored.
        if (!this.fragment.isRememberPassword) {
            if (editable != null) {
                obj2 = editable.toString();
                obj = obj2;
            } else {
                obj2 = null;
                obj = null;
            }
            String obj3 = "";
            // A null Editable counts as empty text, so clearing a field that had a non-empty
            // earlier value still counts as a length change.
            if (obj == null) {
                obj2 = "";
                obj = obj2;
            }
            // An edit of equal length, such as a one-for-one substitution, leaves the field
            // untouched and the watcher still armed.
            if (obj2.length() != this.beforeInput.length()) {
                this.fragment.isRememberPassword = true;
                LoginViewModel loginViewModel = this.fragment.getLoginViewModel();
                String str = this.beforeInput;
                Objects.requireNonNull(loginViewModel);
                Intrinsics.checkNotNullParameter(str, "beforeInput");
                Objects.requireNonNull(loginViewModel.lotteryUseCase);
                try {
                    int i = 0;
                    int i2 = 0;
                    // Keep only the characters that were inserted relative to the previous input
                    if (obj2.length() > str.length()) {
                        StringBuilder sb = new StringBuilder();
                        int length = obj2.length();
                        while (i < length) {
                            char charAt = obj2.charAt(i);
                            int i4 = i2 + 1;
                            // i2 always equals i, so this is the index into the old text once the
                            // characters already kept as inserted are discounted. Example: old
                            // "ab", new "axb": 'a' matches old[0] and is skipped, 'x' meets
                            // old[1]='b' and is kept, 'b' then meets old[2-1]='b' and is skipped,
                            // giving "x".
                            int length2 = i2 - sb.length();
                            // Past the end of the old text there is nothing to match, so every
                            // trailing character is kept.
                            Character valueOf = (length2 < 0 || length2 > StringsKt.getLastIndex(str)) ? null : Character.valueOf(str.charAt(length2));
                            if (valueOf == null || charAt != valueOf.charValue()) {
                                sb.append(charAt);
                            }
                            i++;
                            i2 = i4;
                        }
                        obj2 = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(obj2, "StringBuilder().apply(builderAction).toString()");
                    }
                    // When the text got shorter, the loop is skipped and the whole current text is
                    // the result.
                    obj = obj2;
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // Any exception in the diff leaves an empty field instead of propagating.
                if (obj instanceof Result.Failure) {
                    obj = null;
                }
                String str2 = (String) obj;
                if (str2 != null) {
                    obj3 = str2;
                }
                Intrinsics.checkNotNull(this.fragment.binding);
                this.fragment.binding.accountEditText.setText(obj3);
                Intrinsics.checkNotNull(this.fragment.binding);
                // Puts the cursor after the rewritten text, whatever its length.
                this.fragment.binding.accountEditText.setSelection(obj3.length());
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
