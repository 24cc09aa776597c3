/*
 * Analytics event that stores its source string under the "from" parameter; the constructor fixes
 * type at 1, so getName falls to its default branch and yields "widget_big_barcode_add".
 */
package analytics3;

import app.parameters.ParameterHolder;

import kotlin.Pair;

public final class BigBarcodeAddEvent extends ParameterHolder {
    public final int type;

    public BigBarcodeAddEvent(String from) {
        type = 1;
        Pair<String, String> from2 = new Pair<String, String>("from", from);
        setPairs(from2);
    }

    @Override
    public String getName() {
        switch (type) {
            case 0:
                return "reward_result_close";
            default:
                return "widget_big_barcode_add";
        }
    }
}
