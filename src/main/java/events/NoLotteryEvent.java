package events;

import app.parameters.ParameterHolder;

/**
 * An entered invoice whose period is not drawn yet. Event "scan_invoice_not_draw".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class NoLotteryEvent extends ParameterHolder {
    public NoLotteryEvent(int type) {
    }

    @Override
    public String getName() {
        return "scan_invoice_not_draw";
    }
}
