/*
 * When the observed header list arrives, starts a RewardCountdownTimer for it and keeps the
 * running timer in the fragment.
 */
package app.lottery.ready;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import header.CloudInvoiceHeader;

import java.util.ArrayList;

public final class StartTimerObserver implements Observer<Object> {
	public final LotteryFragment fragment;
	public final LotteryViewModel viewModel;

	public StartTimerObserver(final LotteryFragment fragment, final LotteryViewModel viewModel) {
		this.fragment = fragment;
		this.viewModel = viewModel;
	}

	@Override
	public void onChanged(final Object headers) {
		final CountDownTimer timer = new RewardCountdownTimer((ArrayList<CloudInvoiceHeader>) headers, viewModel, fragment);
		// start returns the timer itself, so the fragment holds a handle it can cancel.
		fragment.countDownTimer = timer.start();
	}
}
