/*
 * Drives a card's rounded background state through a delegate. It reads elevation and corner
 * radius from that state, and on an elevation set it updates the state and recomputes the card's
 * shadow padding. It also acts as a flag supplier that returns the current registry value as an
 * int. Every state access goes through getRoundRectState, which casts the delegate to CardView$a,
 * so other delegate types fail with ClassCastException.
 */
package app.camera.option;

import androidx.cardview.widget.CardView$a;

import cardshape.CardShapeDelegate;
import cardshape.CardShapeImpl;
import cardshape.RoundedBackground;
import cardshape.ShadowMath;

import flagdefaults.FlagRegistry;

import flags.FlagSource;
import flags.FlagSupplier;
import flags.FlagValue;

public class RoundRectDrawableDelegate implements FlagSupplier, CardShapeImpl {
    public RoundRectDrawableDelegate() {}

    public RoundedBackground getRoundRectState(final CardShapeDelegate roundRectDrawableWithShadow) {
        return (RoundedBackground) ((CardView$a) roundRectDrawableWithShadow).a;
    }

    public float getMaxElevation(CardShapeDelegate cardView) {
        return getRoundRectState(cardView).elevation;
    }

    public float getCornerRadius(CardShapeDelegate cardView) {
        return getRoundRectState(cardView).cornerRadius;
    }

    public void setMaxElevation(CardShapeDelegate cardView, float elevation) {
        final RoundedBackground state = getRoundRectState(cardView);
        final CardView$a delegate = (CardView$a) cardView;
        final boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        final boolean preventCornerOverlap = delegate.preventsCornerOverlap();
        // The background is rebuilt only when the elevation or either padding flag changed, which
        // avoids needless bounds updates and redraws.
        if (elevation != state.elevation || state.useCompatPadding != useCompatPadding
                || state.preventCornerOverlap != preventCornerOverlap) {
            state.elevation = elevation;
            state.useCompatPadding = useCompatPadding;
            state.preventCornerOverlap = preventCornerOverlap;
            state.updateBounds(null);
            state.invalidateSelf();
        }

        // Padding is recomputed on every call even when nothing changed; without compat padding
        // the card gets none.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
        } else {
            final float maxElevation = getRoundRectState(cardView).elevation;
            final float radius = getRoundRectState(cardView).cornerRadius;
            // Fractional paddings are rounded up, e.g. 3.2 becomes 4, and the same values apply to
            // opposite sides.
            final int hPadding = (int) Math.ceil(
                    ShadowMath.horizontalPadding(maxElevation, radius, delegate.preventsCornerOverlap()));
            final int vPadding = (int) Math.ceil(
                    ShadowMath.verticalPadding(maxElevation, radius, delegate.preventsCornerOverlap()));
            delegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public Object get() {
        FlagValue defaultValue = FlagSource.DEFAULT;
        // The current registry value is cast to int and returned boxed.
        int i = (int) FlagRegistry.INSTANCE.current().value();
        return i;
    }

    public RoundRectDrawableDelegate(int unused) {}

    public static final RoundRectDrawableDelegate INSTANCE = new RoundRectDrawableDelegate();
}
