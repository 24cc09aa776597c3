/*
 * Dispatches one click to one of four actions chosen by type, with target holding the object that
 * action needs. Type 0 requests an SMS for the phone number typed into the bound form, and type 1
 * opens a web page for the service policy. Type 2 records an event and switches the bottom
 * navigation to the home tab, and any other type acts on a LotteryRewardDialog. Every throwable
 * from an action is rethrown unchanged through sneakyThrow, so checked exceptions reach the caller
 * without a throws clause.
 */
package app.bind.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.p;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import common.NullChecks;

import databinding.MainBinding;

import errors.MissingInstanceException;

import analytics3.RewardNotYetEvent;

import login.ui.LoginFormBinding;

import reward.LotteryRewardDialog;

import app.login2.RegistryCellphoneFragment;

import tracking.Tracker;

import web.WebFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type must match the class of target; a mismatch makes onClick throw ClassCastException from
     * the cast in the chosen branch.
     */
    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            String status;
            String status2;
            switch (type) {
                case 0:
                    MemberBindCellphoneInputActivity activity = (MemberBindCellphoneInputActivity) target;
                    int n = MemberBindCellphoneInputActivity.CLASS_ID;
                    NullChecks.checkParameter(activity, "this$0");
                    BindCellphoneInputViewModel mainFragment = activity.getViewModel();
                    final LoginFormBinding binding = activity.binding;
                    // A binding not yet set is reported through throwUninitialized; the throw null
                    // after it makes sure the branch cannot fall through to the return.
                    if (binding != null) {
                        mainFragment.getSms(String.valueOf(binding.phoneEditText.getText()));
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    return;
                case 1:
                    RegistryCellphoneFragment fragment = (RegistryCellphoneFragment) target;
                    int fragmentClassId = RegistryCellphoneFragment.CLASS_ID;
                    NullChecks.checkParameter(fragment, "this$0");
                    final AlmeViaMainActivity mainActivity = fragment.getLoginActivity();
                    // When getLoginActivity returns null the click is ignored.
                    if (mainActivity != null) {
                        status = fragment.P(R.string.almevia_service_policy_url);
                        NullChecks.checkExpression(status, "getString(R.string.login\u2026brary_service_policy_url)");
                        status2 = fragment.P(R.string.almevia_service_web_page_title);
                        NullChecks.checkExpression(status2, "getString(R.string.login\u2026y_service_web_page_title)");
                        final p webFragment = new WebFragment();
                        // The page address and title reach the web fragment as arguments under the
                        // AlmeVia_URL_KEY and AlmeVia_WEB_TITLE_KEY keys.
                        final Bundle arguments = new Bundle();
                        arguments.putString("AlmeVia_URL_KEY", status);
                        arguments.putString("AlmeVia_WEB_TITLE_KEY", status2);
                        webFragment.x0(arguments);
                        AlmeViaMainActivity.replaceOrShowFragment$default(mainActivity, fragment, webFragment, "WebFragment", false, 8);
                    }
                    return;
                case 2:
                    MainBinding mainBinding = (MainBinding) target;
                    int mainClassId = MainActivity.CLASS_ID;
                    NullChecks.checkParameter(mainBinding, "$this_apply");
                    // The tracker must exist; without it the click throws MissingInstanceException
                    // and the tab is not changed.
                    if (Tracker.instance != null) {
                        Tracker tracker = Tracker.instance;
                        NullChecks.checkNotNull(tracker);
                        tracker.track(new RewardNotYetEvent("main", 1));
                        mainBinding.bottomNavigation.setSelectedItemId(R.id.navigation_home);
                        return;
                    }
                    throw new MissingInstanceException(null, 1);
                default:
                    p dialog = (LotteryRewardDialog) target;
                    LotteryRewardDialog instance = LotteryRewardDialog.INSTANCE;
                    NullChecks.checkParameter(dialog, "this$0");
                    androidx.emoji2.text.l_2.l(dialog.u0());
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so nothing is checked at runtime. Callers write throw
        // sneakyThrow(...) so the compiler sees the branch end, though the method itself always
        // throws.
        throw (T) thrown;
    }
}
