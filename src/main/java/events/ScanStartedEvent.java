package events;

import app.parameters.ParameterHolder;

/**
 * An invoice entered. Event "scan_invoice".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class ScanStartedEvent extends ParameterHolder {
    public ScanStartedEvent(int type) {
    }

    @Override
    public String getName() {
        return "scan_invoice";
    }
}
