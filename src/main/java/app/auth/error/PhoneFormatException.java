/*
 * Checked exception for a rejected phone number; its message defaults to a fixed error text when
 * bit 0 of the flag is set.
 */
package app.auth.error;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFormatException extends Exception {
    public final String message;

    public PhoneFormatException(String str, int i) {
        if ((i & 1) != 0) {
            str = "電話號碼格式錯誤";
        }
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }

    public PhoneFormatException() {
        this((String) null, 1);
    }

    /**
     * Stores the text exactly as given, without the not-null check the two-argument constructor
     * applies.
     */
    public PhoneFormatException(String str) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }
}
