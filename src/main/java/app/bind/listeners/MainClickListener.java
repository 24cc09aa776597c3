/*
 * Dispatches one click to one of four actions chosen by type. Type 0 opens WebActivity with the
 * privacy policy address and title, and type 1 asks the login activity to show the email
 * registration page. Type 2 records an identification event and switches the bottom navigation to
 * the guide tab, and any other type acts on a LotteryRewardDialog. target must be of the class the
 * chosen branch casts it to. Throwables are rethrown unchecked through sneakyThrow, so checked
 * exceptions escape onClick without being declared.
 */
package app.bind.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import collections.CollectionSizes;
import collections.EventParams;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;
import com.privovio.almevia.view.web.WebActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import common.NullChecks;

import databinding.MainBinding;

import errors.MissingInstanceException;

import analytics3.RewardNotYetEvent;

import java.util.ArrayList;

import app.dialog3.LoginPage;

import reward.LotteryRewardDialog;

import app.login2.RegistryCellphoneFragment;

import tracking.Tracker;

public final class MainClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type and target are fixed at construction, so one instance always performs the same action.
     */
    public MainClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            boolean n2;
            String status;
            String status2;
            switch (type) {
                case 0:
                    Activity activity = (MemberBindCellphoneInputActivity) target;
                    int n = MemberBindCellphoneInputActivity.CLASS_ID;
                    NullChecks.checkParameter(activity, "this$0");
                    status = activity.getString(R.string.almevia_privacy_policy_url);
                    NullChecks.checkExpression(status, "getString(R.string.login\u2026brary_privacy_policy_url)");
                    status2 = activity.getString(R.string.almevia_privacy_web_page_title);
                    NullChecks.checkExpression(status2, "getString(R.string.login\u2026y_privacy_web_page_title)");
                    // The address and title go to WebActivity as the URL and TITLE extras, and the
                    // activity itself starts the new screen.
                    Intent webIntent = new Intent(activity, WebActivity.class).putExtra("URL", status).putExtra("TITLE", status2);
                    NullChecks.checkExpression(webIntent, "Intent(context, WebActiv\u2026Extra(EXTRA_TITLE, title)");
                    activity.startActivity(webIntent);
                    return;
                case 1:
                    RegistryCellphoneFragment fragment = (RegistryCellphoneFragment) target;
                    int n3 = RegistryCellphoneFragment.CLASS_ID;
                    NullChecks.checkParameter(fragment, "this$0");
                    EventParams params = EventParams.INSTANCE;
                    new ArrayList<>(CollectionSizes.sizeOrDefault(params, 10));
                    new ArrayList<>(CollectionSizes.sizeOrDefault(params, 10));
                    // The flag passed to showPage is true exactly when that chained call yields a
                    // nonzero value.
                    if (fragment.L().G() != 0) n2 = true;
                    else n2 = false;
                    final AlmeViaMainActivity mainActivity = fragment.getLoginActivity();
                    // If no login activity is found the click is ignored.
                    if (mainActivity != null) {
                        mainActivity.showPage(LoginPage.REGISTRY_EMAIL, n2);
                    }
                    return;
                case 2:
                    MainBinding binding = (MainBinding) target;
                    int mainClassId = MainActivity.CLASS_ID;
                    NullChecks.checkParameter(binding, "$this_apply");
                    // A missing tracker makes the click throw MissingInstanceException, and the
                    // tab is only switched after the event has been tracked.
                    if (Tracker.instance != null) {
                        Tracker tracker = Tracker.instance;
                        NullChecks.checkNotNull(tracker);
                        tracker.track(new RewardNotYetEvent("identification", 1));
                        binding.bottomNavigation.setSelectedItemId(R.id.navigation_guide);
                        return;
                    }
                    throw new MissingInstanceException(null, 1);
                default:
                    androidx.fragment.app.m_2 dialog = (LotteryRewardDialog) target;
                    LotteryRewardDialog instance = LotteryRewardDialog.INSTANCE;
                    NullChecks.checkParameter(dialog, "this$0");
                    dialog.D0(false, false, false);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred at the call site and the cast is erased, no runtime check happens
        // and the original throwable propagates as it is.
        throw (T) thrown;
    }
}
