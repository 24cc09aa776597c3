/*
 * Checked exception for when the two entered passwords differ; its message defaults to a fixed
 * text when bit 0 of the flag is set.
 */
package app.auth.error;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordMismatchException extends Exception {
    public final String message;

    public PasswordMismatchException(String str, int i) {
        if ((i & 1) != 0) {
            str = "輸入兩次的密碼不一致";
        }
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public PasswordMismatchException() {
        this((String) null, 1);
    }

    public String getMessage() {
        return this.message;
    }
}
