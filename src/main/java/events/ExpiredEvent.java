package events;

import app.parameters.ParameterHolder;

/**
 * An entered invoice past its prize claim period. Event "scan_invoice_expired".
 * The name is chosen here (the tree does not hold it).
 */
public final class ExpiredEvent extends ParameterHolder {
    @Override
    public String getName() {
        return "scan_invoice_expired";
    }
}
