/*
 * Analytics event that stores the given string under "from" whatever the type, as both constructor
 * branches build the same pair; type only picks the name, 0 giving "reward_result_show" and any
 * other value "widget_small_barcode_add".
 */
package analytics3;

import app.parameters.ParameterHolder;

import kotlin.Pair;

public final class SmallBarcodeAddEvent extends ParameterHolder {
    public final int type;

    public SmallBarcodeAddEvent(String from, int type) {
        this.type = type;
        if (type != 1) {
            Pair<String, String> from2 = new Pair<String, String>("from", from);
            setPairs(from2);
        } else {
            Pair<String, String> from2 = new Pair<String, String>("from", from);
            setPairs(from2);
        }
    }

    @Override
    public String getName() {
        switch (type) {
            case 0:
                return "reward_result_show";
            default:
                return "widget_small_barcode_add";
        }
    }
}
