/*
 * Parameter holder naming the broadcast_backend_show broadcast, with the constructor's argument
 * stored as its single "from" pair.
 */
package app.broadcast;

import kotlin.Pair;

import app.parameters.ParameterHolder;

public final class ShowBroadcast extends ParameterHolder {

    @Override
    public String getName() {
        return "broadcast_backend_show";
    }

    public ShowBroadcast(final String from) {
        setPairs(new Pair<>("from", from));
    }
}
