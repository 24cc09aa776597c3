package trackingevent;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * The barcode style picked (from = the screen). Event "barcode_style_click".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class ActionEvent extends ParameterHolder {
    public ActionEvent(String from, int type) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "barcode_style_click";
    }
}
