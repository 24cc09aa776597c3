/*
 * Applies one reported connection status on the manager's handler. On success it marks sign-in as
 * started and requests the remote service, using the stored account and set for sign-in clients,
 * or no account and the client's own scopes otherwise. Any failure goes to the client's
 * ManagedClient record.
 */
package app.service.internal;

import android.util.Log;

import api.ApiDefinition;
import common.ConnectionStatus;

public final class SignInRunnable implements Runnable {
    public final SignInConnection connection;
    public final ConnectionStatus connectionResult;

    @Override
    public final void run() {
        ManagedClient record = (ManagedClient) this.connection.manager.clients.get(this.connection.apiKey);
        // If the manager no longer holds a record for the key, the status is dropped.
        if (record == null) {
            return;
        }
        ConnectionStatus result = this.connectionResult;
        if (result.isSuccess()) {
            this.connection.signInStarted = true;
            if (this.connection.client.requiresSignIn()) {
                // When signInClient is still null, no service request is made here.
                if (this.connection.signInStarted && this.connection.signInClient != null) {
                    this.connection.client.getRemoteService(this.connection.signInClient, this.connection.pendingSet);
                }
            } else {
                try {
                    ApiDefinition.RemoteClient apiClient = this.connection.client;
                    apiClient.getRemoteService(null, apiClient.getScopes());
                } catch (SecurityException e) {
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    this.connection.client.disconnect("Failed to get service from broker.");
                    record.handleFailure(new ConnectionStatus(10), null);
                }
            }
        } else {
            record.handleFailure(result, null);
        }
    }

    public SignInRunnable(SignInConnection signInConnection, ConnectionStatus connectionResult) {
        this.connection = signInConnection;
        this.connectionResult = connectionResult;
    }
}
