/*
 * Builds an analytics event whose name depends on the constructor used: the one taking a source
 * string stores it under "from" and reports "reward_automatic_show", while the no-argument one
 * reports "scan_invoice_reward".
 */
package analytics3;

import app.parameters.ParameterHolder;

import kotlin.Pair;

public final class AutoShowRewardEvent extends ParameterHolder {
    public final int type;

    public AutoShowRewardEvent() {
        type = 1;
    }
    public AutoShowRewardEvent(String from) {
        type = 0;
        Pair<String, String> from2 = new Pair<String, String>("from", from);
        setPairs(from2);
    }

    @Override
    public String getName() {
        switch (type) {
            case 0:
                return "reward_automatic_show";
            default:
                return "scan_invoice_reward";
        }
    }
}
