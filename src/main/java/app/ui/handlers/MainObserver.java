/*
 * Observer for two streams, picked by type. Type 0 shows a message on a VerifyCodeFragment, and
 * any other type reacts to OpenPrizeStatusData on MainActivity. The prize branch always records an
 * AutoShowRewardEvent first. It then opens a LotteryFragment for status 1, or a reward-not-yet
 * dialog carrying the server message for status 0; any other status does nothing more. Both
 * tracking steps need Tracker.instance, or MissingInstanceException leaves through rethrow.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.lifecycle.v_2;

import analytics3.AutoShowRewardEvent;
import analytics3.RewardNotYetEvent;
import app.lottery.ready.LotteryFragment;
import app.lottery.reward.RewardNotYetDialog;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;
import com.privovio.shaogaoinvoice.ui.main.model.OpenPrizeStatusData;
import errors.MissingInstanceException;
import login.ui.FragmentVerifyCodeBinding;
import tracking.Tracker;

public final class MainObserver implements v_2 {
    public final int type;
    public final Object target;

    @Override
    public final void a(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
                    String text = (String) obj;
                    int fragmentDefault = VerifyCodeFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null message is ignored and leaves the text and button as they were; a
                    // non-null one replaces the text and re-enables submit.
                    if (text != null) {
                        FragmentVerifyCodeBinding binding = fragment.binding;
                        // A null binding throws NullPointerException here, before any view
                        // changes.
                        Intrinsics.checkNotNull(binding);
                        binding.messageText.setText(text);
                        FragmentVerifyCodeBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.submitButton.setEnabled(true);
                        return;
                    }
                    return;
                default:
                    MainActivity activity = (MainActivity) this.target;
                    OpenPrizeStatusData data = (OpenPrizeStatusData) obj;
                    int activityDefault = MainActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    tracker.track(new AutoShowRewardEvent("main"));
                    // Null status data throws NullPointerException here, after the
                    // AutoShowRewardEvent has already been tracked.
                    Intrinsics.checkNotNullExpressionValue(data, "it");
                    int status = data.getStatus();
                    // Status 0 falls through to the not-yet dialog below and 1 shows
                    // LotteryFragment. Any other value, for example 2, returns after only the
                    // auto-show event.
                    if (status != 0) {
                        if (status == 1) {
                            LotteryFragment lotteryFragment = LotteryFragment.INSTANCE;
                            new LotteryFragment().G0(activity.s0(), "MainActivity");
                            return;
                        }
                        return;
                    }
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker2 = Tracker.instance;
                    Intrinsics.checkNotNull(tracker2);
                    tracker2.track(new RewardNotYetEvent("main", 0));
                    RewardNotYetDialog rewardNotYetDialog = RewardNotYetDialog.INSTANCE;
                    String msg = data.getMessage();
                    // The message must be non-null; it reaches the dialog as the ARG_MSG string
                    // argument.
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    RewardNotYetDialog dialog = new RewardNotYetDialog();
                    Bundle arguments = new Bundle();
                    arguments.putString("ARG_MSG", msg);
                    dialog.x0(arguments);
                    dialog.G0(activity.s0(), "MainActivity");
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrow lets MissingInstanceException and any other throwable out of a(Object)
            // unchanged.
            throw rethrow(thrown);
        }
    }

    public MainObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
