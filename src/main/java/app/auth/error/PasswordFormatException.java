/*
 * Checked exception for a rejected password; its message defaults to a fixed error text when bit 0
 * of the int flag is set.
 */
package app.auth.error;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordFormatException extends Exception {
    public final String message;

    public PasswordFormatException(String str, int i) {
        if ((i & 1) != 0) {
            str = "密碼格式錯誤";
        }
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public PasswordFormatException() {
        this((String) null, 1);
    }

    public String getMessage() {
        return this.message;
    }
}
