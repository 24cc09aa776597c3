package app.auth2;

import sdk.CallbackRegistry;
import sdkinternal.CallbackRegistryImpl;

public final class SessionHolder {

    public final CallbackRegistry sessionStore;

    /**
     * Each holder creates and owns a separate registry instance.
     */
    public SessionHolder() {
        CallbackRegistryImpl registry = new CallbackRegistryImpl();
        this.sessionStore = registry;
    }
}
