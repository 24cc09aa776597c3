package carrier;

/**
 * The outcome of a carrier style's unlock mission. style is the card style (1 to 3) as an unboxed
 * mission value: style - 1 is the mission's ordinal (0 none, 1 carrier 1, 2 carrier 2).
 */
public final class CarrierMissionResult {
    public final int style;
    public final boolean completed;

    public CarrierMissionResult(int style, boolean completed) {
        this.style = style;
        this.completed = completed;
    }
}
