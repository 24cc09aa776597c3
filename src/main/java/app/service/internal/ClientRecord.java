/*
 * Immutable record that pairs an ApiCall with an integer client id and an ApiHandle callback.
 */
package app.service.internal;

import api.ApiHandle;

public final class ClientRecord {
    public final int clientId;
    public final ApiCall client;
    public final ApiHandle callback;


    public ClientRecord(ApiCall client, int clientId, ApiHandle callback) {
        this.client = client;
        this.clientId = clientId;
        this.callback = callback;
    }
}
