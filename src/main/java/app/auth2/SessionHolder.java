/*
 * Creates one Facebook CallbackManager through its factory at construction and keeps it in a final
 * field.
 */
package app.auth2;

import com.facebook.CallbackManager;

public final class SessionHolder {

    public final CallbackManager sessionStore;

    public SessionHolder() {
        CallbackManager registry = CallbackManager.Factory.create();
        this.sessionStore = registry;
    }
}
