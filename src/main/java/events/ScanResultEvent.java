package events;

import app.parameters.ParameterHolder;

/**
 * The prize check of an entered invoice answered. Event "scan_invoice_result".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class ScanResultEvent extends ParameterHolder {
    public ScanResultEvent(int type) {
    }

    @Override
    public String getName() {
        return "scan_invoice_result";
    }
}
