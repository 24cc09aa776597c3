/*
 * Each time the observed count changes, rewrites the fragment's label with the not-ready message,
 * filled in with the view model's current period label and the new count.
 */
package app.lottery.ready;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.R;

public final class ReadyMessageObserver implements Observer<Object> {
	public final LotteryFragment fragment;
	public final LotteryViewModel viewModel;

	public ReadyMessageObserver(final LotteryFragment fragment, final LotteryViewModel viewModel) {
		this.fragment = fragment;
		this.viewModel = viewModel;
	}

	@Override
	public void onChanged(final Object count) {
		fragment.binding.label.setText(fragment.getString(R.string.not_ready_msg, viewModel.periodLabel, count));
	}
}
