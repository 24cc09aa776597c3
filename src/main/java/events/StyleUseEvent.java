package events;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * A mascot style put to use (from = the screen). Event "identification_character_use".
 * The name is chosen here (the tree does not hold it); the int argument is the R8 selector
 * of a merged twin event that no caller asks for.
 */
public final class StyleUseEvent extends ParameterHolder {
    public StyleUseEvent(String from, int type) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "identification_character_use";
    }
}
