/*
 * Handles touches for two login fragments, chosen by a kind code fixed at construction: kind 0
 * hides the soft keyboard on a LoginFragment, and any other kind gives a
 * RegistryCellphoneFragment's button pressed and released text colors, with a drag-out that
 * cancels the click. The second mode keeps its state on the fragment (the pressed bounds and a
 * drag-out flag), so it depends on events arriving in down, move, up order. Every path returns
 * false except an up with no drag-out, which returns the result of performClick.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import app.login.dialog.BaseLoginFragment;
import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import login.ui.AccountFormBinding;
import kotlin.jvm.internal.Intrinsics;
import app.login2.RegistryCellphoneFragment;
import style.ButtonStyle;
import v7.LoginConfig;

public final class ScreenTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; 0 needs a LoginFragment target and any other value a
     * RegistryCellphoneFragment, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public ScreenTouchListener(BaseLoginFragment baseLoginFragment, int n) {
        this.kind = n;
        this.target = baseLoginFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                view.performClick();
                Activity activity = loginFragment.requireActivity();
                InputMethodManager inputMethodManager = null;
                // If the input method service is missing or of another type, nothing is hidden.
                Object systemService = activity.getSystemService("input_method");
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    View currentFocus = activity.getCurrentFocus();
                    // With nothing focused there is no window token to hide the keyboard from, so
                    // this step is skipped.
                    if (currentFocus != null) {
                        // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    }
                }
                return false;
            }
            default: {
                RegistryCellphoneFragment registryCellphoneFragment = (RegistryCellphoneFragment) this.target;
                int n = RegistryCellphoneFragment.ZERO;
                Intrinsics.checkNotNullParameter(registryCellphoneFragment, "this$0");
                int action = motionEvent.getAction();
                // Fallback color, kept whenever the activity, its register style or its button
                // style is null.
                int colorRes = R.color.almevia_generalTextColor;
                TextView nameText;
                if (action != 0) {
                    // Action 1 is ACTION_UP: the normal color comes back before the click is
                    // decided.
                    if (action == 1) {
                        AccountFormBinding binding = registryCellphoneFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        TextView releasedText = binding.nameText;
                        AlmeViaMainActivity almeViaMainActivity = registryCellphoneFragment.getLoginActivity();
                        if (almeViaMainActivity != null) {
                            LoginConfig loginConfig = almeViaMainActivity.registerStyle;
                            if (loginConfig != null) {
                                ButtonStyle buttonStyle = loginConfig.buttonStyle;
                                if (buttonStyle != null) {
                                    colorRes = buttonStyle.normalColor;
                                }
                            }
                        }
                        Context context = registryCellphoneFragment.requireContext();
                        releasedText.setTextColor(ContextCompat.getColor(context, colorRes));
                        // A drag outside the button cancels the click
                        if (registryCellphoneFragment.hasPendingState) {
                            return false;
                        }
                        // The only path whose return value can be true, depending on what
                        // performClick returns.
                        return view.performClick();
                    }
                    // Only ACTION_MOVE (2) goes on; cancel and every other action return without a
                    // color change.
                    if (action != 2) {
                        return false;
                    }
                    Rect buttonRect = registryCellphoneFragment.buttonRect;
                    // A move that arrives before any down has set the bounds throws here.
                    if (buttonRect == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("buttonRect");
                        throw null;
                    }
                    // getX and getY are relative to the view, while the stored bounds use parent
                    // coordinates, so the view's left and top are added. Example: bounds
                    // (100,50)-(300,130) and a touch at x=210, y=10 give (310,60), which is
                    // outside, so the drag-out is recorded.
                    if (buttonRect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                        // A move inside the bounds changes nothing.
                        return false;
                    }
                    // Makes the following up return without a click.
                    registryCellphoneFragment.hasPendingState = true;
                    AccountFormBinding binding = registryCellphoneFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    nameText = binding.nameText;
                    AlmeViaMainActivity almeViaMainActivity = registryCellphoneFragment.getLoginActivity();
                    if (almeViaMainActivity != null) {
                        LoginConfig loginConfig = almeViaMainActivity.registerStyle;
                        if (loginConfig != null) {
                            ButtonStyle buttonStyle = loginConfig.buttonStyle;
                            if (buttonStyle != null) {
                                colorRes = buttonStyle.normalColor;
                            }
                        }
                    }
                } else {
                    // Action 0 is ACTION_DOWN: it clears any earlier drag-out and takes a snapshot
                    // of the view's bounds for the moves that follow.
                    registryCellphoneFragment.hasPendingState = false;
                    registryCellphoneFragment.buttonRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    AccountFormBinding binding = registryCellphoneFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    nameText = binding.nameText;
                    AlmeViaMainActivity almeViaMainActivity = registryCellphoneFragment.getLoginActivity();
                    if (almeViaMainActivity != null) {
                        LoginConfig loginConfig = almeViaMainActivity.registerStyle;
                        if (loginConfig != null) {
                            ButtonStyle buttonStyle = loginConfig.buttonStyle;
                            if (buttonStyle != null) {
                                // Only the down path uses the pressed color.
                                colorRes = buttonStyle.pressedColor;
                            }
                        }
                    }
                }
                Context context = registryCellphoneFragment.requireContext();
                // Shared by the down and drag-out paths; the up path sets its own color and
                // returns earlier.
                nameText.setTextColor(ContextCompat.getColor(context, colorRes));
                return false;
            }
        }
    }
}
