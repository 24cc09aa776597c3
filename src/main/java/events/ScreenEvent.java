package events;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * The login button of a screen (from = the screen). Event "login_click".
 * The name is chosen here (the tree does not hold it).
 */
public final class ScreenEvent extends ParameterHolder {
    public ScreenEvent(String from) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "login_click";
    }
}
