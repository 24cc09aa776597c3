package tracking;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * A tap on the mascot's sentence (from = where). Event "sentence_click".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class TrackingEvent extends ParameterHolder {
    public TrackingEvent(String from, int type) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "sentence_click";
    }
}
