package app.lottery.ready;

import androidx.lifecycle.v_2;

import com.privovio.shaogaoinvoice.R;

public final class ReadyMessageObserver implements v_2 {
	public final LotteryFragment fragment;
	public final LotteryViewModel viewModel;

	public ReadyMessageObserver(final LotteryFragment fragment, final LotteryViewModel viewModel) {
		this.fragment = fragment;
		this.viewModel = viewModel;
	}

	@Override
	public void a(final Object count) {
		// The not-ready text is filled with the period label and the observed count.
		fragment.binding.label.setText(fragment.Q(R.string.not_ready_msg, viewModel.periodLabel, count));
	}
}
