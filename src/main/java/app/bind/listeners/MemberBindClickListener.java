/*
 * Dispatches one click by type. Type 0 opens WebActivity from the member binding activity, passing
 * the privacy policy address and the service page title as extras. Every other type records a scan
 * event and switches the bottom navigation to the scan tab. Throwables are rethrown unchecked
 * through sneakyThrow.
 */
package app.bind.listeners;

import android.content.Intent;
import android.view.View;

import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;
import com.privovio.almevia.view.web.WebActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;

import common.NullChecks;

import databinding.MainBinding;

import errors.MissingInstanceException;

import analytics3.RewardNotYetEvent;

import tracking.Tracker;

public final class MemberBindClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * type picks the branch in onClick, and target is cast to the class that branch expects.
     */
    public MemberBindClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (type) {
                case 0:
                    final MemberBindCellphoneInputActivity activity = (MemberBindCellphoneInputActivity) target;
                    int n = MemberBindCellphoneInputActivity.CLASS_ID;
                    NullChecks.checkParameter(activity, "this$0");
                    String status = activity.getString(R.string.almevia_privacy_policy_url);
                    NullChecks.checkExpression(status, "getString(R.string.login\u2026brary_privacy_policy_url)");
                    String status2 = activity.getString(R.string.almevia_service_web_page_title);
                    NullChecks.checkExpression(status2, "getString(R.string.login\u2026y_service_web_page_title)");
                    Intent webIntent = new Intent(activity, WebActivity.class).putExtra("URL", status).putExtra("TITLE", status2);
                    NullChecks.checkExpression(webIntent, "Intent(context, WebActiv\u2026Extra(EXTRA_TITLE, title)");
                    activity.startActivity(webIntent);
                    return;
                // Any type other than 0 lands here, so target must then be a MainBinding.
                default:
                    MainBinding binding = (MainBinding) target;
                    int n2 = MainActivity.CLASS_ID;
                    NullChecks.checkParameter(binding, "$this_apply");
                    // Without a tracker the click throws MissingInstanceException and neither
                    // tracks the event nor changes the tab.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    NullChecks.checkNotNull(tracker);
                    tracker.track(new RewardNotYetEvent("scan", 1));
                    // The tab switch follows the tracking call, so it only runs if tracking
                    // returned normally.
                    binding.bottomNavigation.setSelectedItemId(R.id.navigation_scan);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast performs no runtime check, letting the throwable propagate unchanged.
        throw (T) thrown;
    }
}
