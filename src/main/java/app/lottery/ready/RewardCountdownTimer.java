/*
 * Waits three seconds, then swaps the lottery fragment for a dialog chosen by the given headers.
 * An empty list tracks a "no reward" event and opens LotteryResultDialog. Any other list tracks a
 * "reward" event and opens LotteryRewardDialog with the headers attached. Both dialogs receive the
 * period label and count.
 */
package app.lottery.ready;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.DialogFragment;

import analytics3.SmallBarcodeAddEvent;

import tracking.Tracker;
import errors.MissingInstanceException;
import header.CloudInvoiceHeader;
import app.lottery.result.LotteryResultDialog;
import app.lottery.reward.LotteryRewardDialog;

import java.util.ArrayList;

public final class RewardCountdownTimer extends CountDownTimer {
	public final ArrayList<CloudInvoiceHeader> headers;
	public final LotteryViewModel viewModel;
	public final LotteryFragment fragment;

	public RewardCountdownTimer(final ArrayList<CloudInvoiceHeader> headers,
						 final LotteryViewModel viewModel,
						 final LotteryFragment fragment) {
		// Runs 3000 ms with a tick every 1000 ms; the ticks do nothing, so only onFinish acts,
		// three seconds after start.
		super(3000, 1000);
		this.headers = headers;
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

	@Override
	public void onTick(final long millis) { /* do nothing */ }

	@Override
	public void onFinish() {
		try {
			final DialogFragment dialog;
			if (headers.isEmpty()) {
				// If the Tracker instance is missing, onFinish stops before any dialog is built,
				// and rethrow passes the exception out.
				if (Tracker.instance == null) {
					throw new MissingInstanceException(null, 1);
				}
				Tracker.instance.track(new SmallBarcodeAddEvent("no reward", 0));
				final String period = viewModel.periodLabel;
				final Integer count = (Integer) viewModel.count.getValue();
				dialog = new LotteryResultDialog();
				final Bundle arguments = new Bundle();
				arguments.putString("ARG_PERIOD", period);
				// A count that the LiveData has not yet set is sent as 0.
				arguments.putInt("ARG_COUNT", count != null ? count : 0);
				dialog.setArguments(arguments);
			} else {
				if (Tracker.instance == null) {
					throw new MissingInstanceException(null, 1);
				}
				Tracker.instance.track(new SmallBarcodeAddEvent("reward", 0));
				final String period = viewModel.periodLabel;
				final Integer count = (Integer) viewModel.count.getValue();
				dialog = new LotteryRewardDialog();
				final Bundle arguments = new Bundle();
				arguments.putString("ARG_PERIOD", period);
				arguments.putInt("ARG_COUNT", count != null ? count : 0);
				arguments.putParcelableArrayList("ARG_HEADER_ARRAY", headers);
				dialog.setArguments(arguments);
			}
			dialog.show(fragment.requireActivity().getSupportFragmentManager(), LotteryFragment.TAG);
			// The dialog goes to the activity's fragment manager rather than this fragment's, and
			// only after that is the fragment dismissed.
			fragment.dismiss();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// rethrows without declaring checked exceptions
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
