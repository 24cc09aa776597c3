package mission;

import app.parameters.ParameterHolder;

import kotlin.Pair;

/**
 * A mission done (from = the mission). Event "mission_complete".
 * The name is chosen here (the tree does not hold it).
 */
public final class MissionEvent extends ParameterHolder {
    public MissionEvent(String from) {
        setPairs(new Pair<>("from", from));
    }

    @Override
    public String getName() {
        return "mission_complete";
    }
}
