/*
 * Names an analytics event from an integer code: 0 gives invoice_reward_click, and any other
 * value, negatives included, gives enter_fail.
 */
package analytics2;

import app.parameters.ParameterHolder;

public final class RewardTrackingEvent extends ParameterHolder {
    public final int eventType;

    public RewardTrackingEvent(int i) {
        super();
        this.eventType = i;
    }

    @Override
    public String getName() {
        switch (this.eventType) {
            case 0:
                return "invoice_reward_click";
            default:
                return "enter_fail";
        }
    }
}
