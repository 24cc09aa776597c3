package events;

import app.parameters.ParameterHolder;

/**
 * An entered invoice that won nothing. Event "scan_invoice_not_reward".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class GuestLoginEvent extends ParameterHolder {
    public GuestLoginEvent(int type) {
    }

    @Override
    public String getName() {
        return "scan_invoice_not_reward";
    }
}
