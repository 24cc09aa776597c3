/*
 * Analytics event that stores the given string under "from" whatever the type, since both
 * constructor branches build the same pair; type only affects the name, 0 giving "reward_not_yet"
 * and any other value "tab".
 */
package analytics3;

import app.parameters.ParameterHolder;

import kotlin.Pair;

public final class RewardNotYetEvent extends ParameterHolder {
    public final int type;

    public RewardNotYetEvent(String from, int type) {
        this.type = type;
        if (type != 1) {
            Pair<String, String> from2 = new Pair<String, String>("from", from);
            setPairs(from2);
        } else {
            Pair<String, String> from2 = new Pair<String, String>("from", from);
            setPairs(from2);
        }
    }

    @Override
    public String getName() {
        switch (type) {
            case 0:
                return "reward_not_yet";
            default:
                return "tab";
        }
    }
}
