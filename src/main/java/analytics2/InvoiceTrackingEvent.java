/*
 * Names an analytics event from an integer code: 0 gives invoice_click, and every other value
 * gives personal_share_app.
 */
package analytics2;

import app.parameters.ParameterHolder;

public final class InvoiceTrackingEvent extends ParameterHolder {
    public final int eventType;

    public InvoiceTrackingEvent(int i) {
        super();
        this.eventType = i;
    }

    @Override
    public String getName() {
        switch (this.eventType) {
            case 0:
                return "invoice_click";
            default:
                return "personal_share_app";
        }
    }
}
