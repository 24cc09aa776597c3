package events;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * A tap on the mascot (from = where). Event "character_click".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class TrackEvent extends ParameterHolder {
    public TrackEvent(String from, int type) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "character_click";
    }
}
