/*
 * Turns each prize lookup result into a toast on the manual-entry fragment and then clears the
 * form. Every result first records two scan events. A no-lottery result, a win and each of two
 * expired-kind results then add their own event and pick a background, a win flag, the invoice
 * number and a message. A win picks its message by exact prize amount, with a red background for
 * the three largest tiers.
 */
package manual;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

import events.ExpiredEvent;
import events.GuestLoginEvent;
import events.NoLotteryEvent;
import events.ScanResultEvent;
import events.ScanStartedEvent;
import analytics3.AutoShowRewardEvent;
import state.PrizeState;
import tracking.Tracker;
import ui.ManualBinding;

public final class PutInvoiceObserver implements Observer {
    public final ManualFragment fragment;

    public PutInvoiceObserver(ManualFragment manualFragment) {
        this.fragment = manualFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        String str;
        ManualFragment manualFragment = this.fragment;
        PrizeState prizeState = (PrizeState) obj;
        Intrinsics.checkNotNullParameter(manualFragment, "this$0");
        Tracker.TrackerHolder trackerHolder = Tracker.holder;
        // Both scan events are sent for every state before its type is checked, null included.
        trackerHolder.getTracker().track(new ScanStartedEvent(1));
        trackerHolder.getTracker().track(new ScanResultEvent(1));
        // No-lottery and both expired kinds use the normal background with the win flag false.
        if (prizeState instanceof PrizeState.NoLotteryResult) {
            trackerHolder.getTracker().track(new NoLotteryEvent(1));
            PrizeState.NoLotteryResult noLotteryResult = (PrizeState.NoLotteryResult) prizeState;
            String str2 = noLotteryResult.number;
            int i2 = R.string.no_lottery;
            manualFragment.showWinToast(R.drawable.frag_scan_cl_normal, false, str2, i2);
        } else if (prizeState instanceof PrizeState.WinResult) {
            trackerHolder.getTracker().track(new AutoShowRewardEvent());
            PrizeState.WinResult winResult = (PrizeState.WinResult) prizeState;
            // Matches the exact amount; any value outside these eight falls to the generic win
            // message on the yellow background.
            switch (winResult.prize.prizeAmount) {
                case 200:
                    str = winResult.number;
                    i = R.string._6_200;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
                case 1000:
                    str = winResult.number;
                    i = R.string._5_1000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
                case 4000:
                    str = winResult.number;
                    i = R.string._4_4000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
                case 10000:
                    str = winResult.number;
                    i = R.string._3_10000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
                case 40000:
                    str = winResult.number;
                    i = R.string._2_40000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
                // This tier and the two above it use the red background; the five smaller amounts
                // use yellow.
                case 200000:
                    str = winResult.number;
                    i = R.string._1_200000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_red_bg, true, str, i);
                    break;
                case 2000000:
                    str = winResult.number;
                    i = R.string._a_2000000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_red_bg, true, str, i);
                    break;
                case 10000000:
                    str = winResult.number;
                    i = R.string._s_10000000;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_red_bg, true, str, i);
                    break;
                default:
                    str = winResult.number;
                    i = R.string.win_unknown;
                    manualFragment.showWinToast(R.drawable.frag_scan_cl_win_yellow_bg, true, str, i);
                    break;
            }
        } else if (prizeState instanceof PrizeState.ExpiredPrizeState) {
            // ExpiredPrizeState records GuestLoginEvent and shows the no-win message, while
            // ExpiredResult below records ExpiredEvent and shows the expired message.
            trackerHolder.getTracker().track(new GuestLoginEvent(1));
            String str3 = ((PrizeState.ExpiredPrizeState) prizeState).number;
            int i3 = R.string.no_win;
            manualFragment.showWinToast(R.drawable.frag_scan_cl_normal, false, str3, i3);
        } else if (prizeState instanceof PrizeState.ExpiredResult) {
            trackerHolder.getTracker().track(new ExpiredEvent());
            String str4 = ((PrizeState.ExpiredResult) prizeState).number;
            int i4 = R.string.expired;
            manualFragment.showWinToast(R.drawable.frag_scan_cl_normal, false, str4, i4);
        }
        // Runs for every state, so a state that matches no branch still clears these fields
        // without a toast; the date field is left as it is.
        ManualBinding manualBinding = manualFragment.binding;
        Intrinsics.checkNotNull(manualBinding);
        manualBinding.amountText.setText("");
        manualBinding.numbersText.setText("");
        manualBinding.uppercaseText.setText("");
    }
}
