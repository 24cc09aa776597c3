package events;

import app.parameters.ParameterHolder;

/**
 * An invoice entered that is already stored. Event "scan_invoice_repeat".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class InvoiceExistsEvent extends ParameterHolder {
    public InvoiceExistsEvent(int type) {
    }

    @Override
    public String getName() {
        return "scan_invoice_repeat";
    }
}
