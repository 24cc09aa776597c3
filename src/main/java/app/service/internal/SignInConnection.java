/*
 * Receives the binding and sign-in outcomes for one remote client, identified by its ApiKey. A
 * reported binding is posted to the manager's handler as a SignInRunnable. A failure disconnects
 * the client and passes the status to its ManagedClient record. Both paths look the record up by
 * apiKey when they run and do nothing if the manager no longer holds it.
 */
package app.service.internal;

import java.util.Set;

import api.ApiDefinition;
import base.AccountAccessor;
import base.Checks;
import base.ServiceClient;
import common.ConnectionStatus;

/***
 * Tracks the sign-in state of one API client for its ApiKey.
 */
public final class SignInConnection implements ServiceClient.ProgressCallbacks, SignInCallback {
    /**
     * Read by SignInRunnable: for clients that require sign-in, getRemoteService receives
     * signInClient and pendingSet, and only when signInClient is non-null.
     */
    public AccountAccessor signInClient = null;
    public Set pendingSet = null;
    /**
     * Set to true once the service binding was reported as successful.
     */
    public boolean signInStarted = false;


    /**
     * Handles the reported result on the manager's handler.
     */
    @Override
    public final void onBindingReported(ConnectionStatus connectionResult) {
        manager.handler.post(new SignInRunnable(this, connectionResult));
    }

    public final void onConnectionFailed(ConnectionStatus connectionResult) {
        ManagedClient record = (ManagedClient) manager.clients.get(apiKey);
        if (record != null) {
            Checks.checkHandlerThread(record.manager.handler);
            ApiDefinition.RemoteClient apiClient = record.client;
            String name = apiClient.getClass().getName();
            // The capacity of 25 covers the fixed text "onSignInFailed for " (19) plus " with "
            // (6), together with the two variable parts.
            apiClient.disconnect(new StringBuilder(name.length() + 25 + String.valueOf(connectionResult).length())
                    .append("onSignInFailed for ")
                    .append(name)
                    .append(" with ")
                    .append(String.valueOf(connectionResult)).toString());
            // The client is disconnected before the record's failure handling runs, and the second
            // argument is null.
            record.handleFailure(connectionResult, null);
        }
    }


    public final ApiManager manager;

    public final ApiDefinition.RemoteClient client;
    public final ApiKey apiKey;


    public SignInConnection(ApiManager manager, ApiDefinition.RemoteClient client, ApiKey apiKey) {
        this.manager = manager;
        this.signInClient = null;
        this.pendingSet = null;
        this.signInStarted = false;
        this.client = client;
        this.apiKey = apiKey;
    }
}
