/*
 * Wraps a single Network reference set at construction, with no other state or behaviour.
 */
package app.invoice;

import app.network.Network;

public final class NetworkHolder {
    /**
     * 網路介面
     */
    public final Network networkInterface;

    public NetworkHolder(Network networkInterface) {
        this.networkInterface = networkInterface;
    }
}
