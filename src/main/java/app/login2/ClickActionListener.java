/*
 * Serves three click handlers through one listener class, chosen by the action code given with the
 * target fragment. Action 0 hides the soft keyboard for a RegistryCellphoneFragment, action 1 asks
 * a VerifyCodeFragment's view model to retry, and any other code opens a LINE share link from a
 * LotteryRewardDialog. The target is cast to the type its action expects, so a mismatched pair
 * throws ClassCastException on click.
 */
package app.login2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

import lottery.LotteryRewardDialog;

import verify.BaseLoginViewModel;
import verify.VerifyCodeFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ClickActionListener(androidx.fragment.app.Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        InputMethodManager inputMethodManager = null;
        switch (n) {
            case 0:
                RegistryCellphoneFragment this$0 = (RegistryCellphoneFragment) this.target;
                int cellphoneFlags = RegistryCellphoneFragment.ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The keyboard is hidden only when the service is an InputMethodManager and some
                // view in the activity has focus. Otherwise the click does nothing.
                Activity activity = this$0.t0();
                Object system = activity.getSystemService("input_method");
                if (system instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) system;
                }
                if (inputMethodManager != null) {
                    View currentFoucs = activity.getCurrentFocus();
                    if (currentFoucs != null) {
                        // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard shown with SHOW_FORCED stays
                        // open.
                        inputMethodManager.hideSoftInputFromWindow(currentFoucs.getWindowToken(), 2);
                    }
                }
                break;
            case 1:
                VerifyCodeFragment this$02 = (VerifyCodeFragment) this.target;
                int verifyFlags = VerifyCodeFragment.FLAG_DEFAULT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BaseLoginViewModel baseLoginViewModel = this$02.verifyViewModel;
                // A view model not yet assigned throws an uninitialised-property exception instead
                // of ignoring the click.
                if (baseLoginViewModel != null) {
                    baseLoginViewModel.onRetry();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            default:
                LotteryRewardDialog this$03 = (LotteryRewardDialog) this.target;
                LotteryRewardDialog companion = LotteryRewardDialog.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                try {
                    Uri parse = Uri.parse("line://msg/text/" + this$03.P(R.string.share_message));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    this$03.B0(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this$03.F(), this$03.P(R.string.line_is_not_installed), 0).show();
                }
                break;
        }
    }
}
