package style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

/**
 * Colours (resource ids) of one button of the login library's register style (LoginConfig): its
 * background when normal, pressed and disabled, and its text colours. The registry pages read the
 * text colours under the names normalTextColor/pressedTextColor (e-mail page) and
 * normalColor/pressedColor (cellphone page); both pairs are kept.
 */
public final class ButtonStyle {
    public static final Helper helper = new Helper();

    public int backgroundColor;
    public int pressedBackgroundColor;
    public int disabledBackgroundColor;
    public int textColor;
    public int disabledTextColor;
    public int infoTextColor;
    public int normalTextColor;
    public int pressedTextColor;
    public int normalColor;
    public int pressedColor;

    /** Builds the drawables and colour lists of a ButtonStyle. */
    public static final class Helper {
        public Drawable createStyledButtonBackground(Context context, ButtonStyle style) {
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{-android.R.attr.state_enabled}, shape(context, style.disabledBackgroundColor));
            drawable.addState(new int[]{android.R.attr.state_pressed}, shape(context, style.pressedBackgroundColor));
            drawable.addState(new int[]{}, shape(context, style.backgroundColor));
            return drawable;
        }

        public ColorStateList createTextColorStateList(Context context, ButtonStyle style) {
            return new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                    new int[]{ContextCompat.getColor(context, style.disabledTextColor), ContextCompat.getColor(context, style.textColor)});
        }

        public int createCheckBoxTextColor(int colorRes, Context context) {
            return ContextCompat.getColor(context, colorRes);
        }

        private static GradientDrawable shape(Context context, int colorRes) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
            shape.setColor(ContextCompat.getColor(context, colorRes));
            return shape;
        }
    }
}
