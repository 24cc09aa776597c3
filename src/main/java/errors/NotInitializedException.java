/*
 * An exception whose message is either the given text or, when bit 0 of flags is set, a fixed hint
 * to initialize LogDataRecorder.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class NotInitializedException extends Exception {
    public final String message;
    public NotInitializedException(String message, int flags) {
        // super() leaves Throwable's own message null, so getMessage is overridden to return the
        // field.
        super();
        // bit 0 of flags selects the default message
        this.message = (flags & 1) != 0
                ? "Please call LogDataRecorder.initialization() in Application.onCreate()"
                : message;

        // Runs after the choice, so a null message throws only when bit 0 is clear; flags 1 with a
        // null message yields the default text.
        Intrinsics.checkNotNullParameter(this.message, "message");
    }

    @Override
    public String getMessage() {
        return message;
    }
}
