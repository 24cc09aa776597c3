package errors;

/**
 * Thrown when a singleton the app sets up at start (the Tracker) is read before it was set up.
 */
public class MissingInstanceException extends RuntimeException {

    public MissingInstanceException() {
        this(null, 1);
    }

    /** The form the callers use: a message and the default-argument mask (bit 1: no message given). */
    public MissingInstanceException(String message, int mask) {
        super((mask & 1) != 0 ? "The instance was not set up" : message);
    }
}
