/*
 * Checked exception for a rejected SMS verification code; its message defaults to a fixed error
 * text when bit 0 of the flag is set.
 */
package app.auth.error;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeFormatException extends Exception {
    public final String message;

    public VerifyCodeFormatException(String str, int i) {
        if ((i & 1) != 0) {
            str = "簡訊驗證碼格式錯誤";
        }
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public VerifyCodeFormatException() {
        this((String) null, 1);
    }

    public String getMessage() {
        return this.message;
    }
}
