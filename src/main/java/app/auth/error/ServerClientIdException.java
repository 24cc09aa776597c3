/*
 * LoginException family for a server client id that has not been set up. getMessage returns the
 * text passed to the constructor, and the single subclass shown supplies a fixed message through a
 * shared instance.
 */
package app.auth.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

import javax.security.auth.login.LoginException;

public abstract class ServerClientIdException extends LoginException {
    public final String message;

    /**
     * The marker argument is not used, and the subclass passes null for it.
     */
    public ServerClientIdException(String str, DefaultConstructorMarker constructorMarker) {
        this.message = str;
    }

    public String getMessage() {
        return this.message;
    }

    public static final class ServerClientIdNotSetException extends ServerClientIdException {
        public static final ServerClientIdNotSetException INSTANCE = new ServerClientIdNotSetException();

        public ServerClientIdNotSetException() {
            super("尚未設定ServerClientId", null);
        }
    }
}
