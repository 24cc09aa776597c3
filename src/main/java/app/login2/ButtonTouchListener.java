/*
 * Recolours the fragment's nameText label, not the touched view, while a button is pressed, and
 * fires the click only for a release that never left the button. A down event stores the view's
 * bounds in the fragment's buttonRect and clears its touchMovedOut flag. Move events test against
 * that rect, and the up event reads the flag. Colours come from the host's register button style
 * when the host is AlmeViaMainActivity and a style is set.
 */
package app.login2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import login.ui.AccountSetupBinding;
import style.ButtonStyle;
import v7.LoginConfig;

public final class ButtonTouchListener implements View.OnTouchListener {

    public final RegistryEmailFragment fragment;

    public ButtonTouchListener(RegistryEmailFragment registryEmailFragment) {
        this.fragment = registryEmailFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        LoginConfig loginConfig;
        ButtonStyle buttonStyle;
        RegistryEmailFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextView textView;
        LoginConfig loginConfig2;
        ButtonStyle buttonStyle2;
        int action = event.getAction();
        // Fallback colour for every branch, used when the host is not AlmeViaMainActivity or has
        // no register style or button style.
        int colorId = R.color.almevia_generalTextColor;
        // Action 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE. Any other action, such as
        // ACTION_CANCEL, returns false and changes neither the colour nor the flag.
        if (action != 0) {
            if (action == 1) {
                AccountSetupBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                TextView textView2 = binding.nameText;
                FragmentActivity activity = this$0.getActivity();
                AlmeViaMainActivity almeViaMainActivity = activity instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity : null;
                if (!(almeViaMainActivity == null || (loginConfig2 = almeViaMainActivity.registerStyle) == null || (buttonStyle2 = loginConfig2.buttonStyle) == null)) {
                    colorId = buttonStyle2.normalTextColor;
                }
                textView2.setTextColor(ContextCompat.getColor(this$0.requireContext(), colorId));
                // A gesture that moved outside the button ends without a click, though the colour
                // is still restored first.
                if (this$0.touchMovedOut) {
                    return false;
                }
                return v.performClick();
            } else if (action != 2) {
                return false;
            }
        } else {
            // Must happen before any move event, because the move branch throws if buttonRect was
            // never set.
            this$0.touchMovedOut = false;
            // These bounds are in the parent's coordinates, and the move check maps the touch
            // point into the same frame.
            this$0.buttonRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            AccountSetupBinding binding3 = this$0.binding;
            Intrinsics.checkNotNull(binding3);
            TextView textView3 = binding3.nameText;
            FragmentActivity activity2 = this$0.getActivity();
            AlmeViaMainActivity almeViaMainActivity2 = activity2 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity2 : null;
            if (!(almeViaMainActivity2 == null || (loginConfig = almeViaMainActivity2.registerStyle) == null || (buttonStyle = loginConfig.buttonStyle) == null)) {
                colorId = buttonStyle.pressedTextColor;
            }
            textView3.setTextColor(ContextCompat.getColor(this$0.requireContext(), colorId));
            // Returning false lets the view's own onTouchEvent handle the press as well.
            return false;
        }
        Rect rect = this$0.buttonRect;
        if (rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonRect");
            throw null;
        } else if (rect.contains(v.getLeft() + ((int) event.getX()), v.getTop() + ((int) event.getY()))) {
            return false;
        } else {
            // The flag stays true until the next down event, so moving back inside restores
            // neither the click nor the pressed colour.
            this$0.touchMovedOut = true;
            AccountSetupBinding binding2 = this$0.binding;
            Intrinsics.checkNotNull(binding2);
            textView = binding2.nameText;
            FragmentActivity activity3 = this$0.getActivity();
            AlmeViaMainActivity almeViaMainActivity3 = activity3 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity3 : null;
            if (!(almeViaMainActivity3 == null || (loginConfig = almeViaMainActivity3.registerStyle) == null || (buttonStyle = loginConfig.buttonStyle) == null)) {
                colorId = buttonStyle.normalTextColor;
            }
            textView.setTextColor(ContextCompat.getColor(this$0.requireContext(), colorId));
            return false;
        }
    }
}
