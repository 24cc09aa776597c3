/*
 * Wraps one Network reference, set at construction and never replaced, so it can be passed around
 * as a single object.
 */
package app.invoice;

import app.network.Network;

/**
 * Holder（持有者）網路介面
 */
public final class InvoiceNetworkHolder {
    /**
     * 網路介面
     */
    public final Network networkInterface;

    public InvoiceNetworkHolder(Network networkInterface) {
        this.networkInterface = networkInterface;
    }
}
