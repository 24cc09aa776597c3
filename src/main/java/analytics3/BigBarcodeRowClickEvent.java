/*
 * Analytics event for a row click whose caller-chosen type picks both the parameter key and the
 * name: type 1 stores the string under "from", any other type under "to".
 */
package analytics3;

import app.parameters.ParameterHolder;

import kotlin.Pair;

public final class BigBarcodeRowClickEvent extends ParameterHolder {
    public final int type;

    public BigBarcodeRowClickEvent(String to, int type) {
        this.type = type;
        if (type != 1) {
            Pair<String, String> from2 = new Pair<String, String>("to", to);
            setPairs(from2);
        } else {
            Pair<String, String> from2 = new Pair<String, String>("from", to);
            setPairs(from2);
        }
    }

    @Override
    public String getName() {
        // Only 0 selects "reward_result_share_show"; every other value, 1 included, reports
        // "widget_big_barcode_click_row", so type 2 gives key "to" with the widget name.
        switch (type) {
            case 0:
                return "reward_result_share_show";
            default:
                return "widget_big_barcode_click_row";
        }
    }
}
