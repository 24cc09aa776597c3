package countevents;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * The unlock dialog shown (from = one or massive unlock). Event "character_unlock_show".
 * The name is chosen here (the tree does not hold it).
 */
public final class CountEvent extends ParameterHolder {
    public CountEvent(String from) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "character_unlock_show";
    }
}
