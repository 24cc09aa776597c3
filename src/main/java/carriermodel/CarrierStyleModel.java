package carriermodel;

import java.util.Objects;

/** One carrier card style (1 to 3) on the style screen: whether a mission still locks it, and whether it is the chosen one. */
public final class CarrierStyleModel {
    public final int style;
    public final boolean locked;
    public final boolean selected;

    public CarrierStyleModel(int style, boolean locked, boolean selected) {
        this.style = style;
        this.locked = locked;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CarrierStyleModel)) return false;
        CarrierStyleModel other = (CarrierStyleModel) obj;
        return style == other.style && locked == other.locked && selected == other.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(style, locked, selected);
    }
}
