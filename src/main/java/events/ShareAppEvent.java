package events;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * The share-app button (from = the screen). Event "share_app_click".
 * The name is chosen here (the tree does not hold it).
 */
public final class ShareAppEvent extends ParameterHolder {
    public ShareAppEvent(String from) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "share_app_click";
    }
}
