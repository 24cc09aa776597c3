/*
 * An exception carrying a numeric code and an optional message, with value-style equals, hashCode
 * and toString over both fields.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class UploadApiReportException extends Exception {
    public final int code;
    public final String message;

    public UploadApiReportException(int code, String message) {
        // Throwable gets no message of its own; getMessage returns the field instead.
        super();
        this.code    = code;
        this.message = message;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadApiReportException)) return false;
        UploadApiReportException other = (UploadApiReportException) o;
            // Equal only when the codes match and the messages are both null or equal.
            return code == other.code
                    && Intrinsics.areEqual(message, other.message);
    }

    @Override public int hashCode() {
        // For code 404 and a null message: Integer.hashCode(404) is 404, then 31 * 404 + 0 =
        // 12524.
        int result = Integer.hashCode(code);
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override public String toString() {
        return "UploadApiReportException(code=" + code + ", message=" + message + ")";
    }

    @Override public String getMessage(){
        return message;
    }
}
