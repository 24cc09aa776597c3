package app.launch.ui;

import android.app.AlertDialog;

import androidx.activity.k_2;
import androidx.lifecycle.v_2;

import app.launch.update.UpdateStatus;
import app.ui.verify.DialogConfirmListener;
import app.ui.verify.DialogDismissListener;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;

import java.util.Objects;

public final class UpdateOrLoadObserver implements v_2 {
	public final LaunchViewModel viewModel;
	public final LaunchActivity activity;

	public UpdateOrLoadObserver(final LaunchViewModel viewModel, final LaunchActivity activity) {
		this.viewModel = viewModel;
		this.activity = activity;
	}

	@Override
	public void a(final Object remoteConfig) {
		// A null status counts as no suggestion and takes the loading path.
		if (Objects.equals(viewModel.getUpdateStatus(), UpdateStatus.SuggestUpdate.INSTANCE)) {
			new AlertDialog.Builder(activity).setTitle(R.string.suggest_update).setMessage(R.string.suggest_update_msg)
					.setPositiveButton(R.string.confirm, new DialogConfirmListener(activity, 1))
					.setNegativeButton(R.string.cancel, new DialogDismissListener(activity, 1)).show();
		} else {
			// The activity's view model is used here, not the viewModel field.
			final LaunchViewModel launchViewModel = activity.getLaunchViewModel();
			// start the loading coroutine in the view model's scope
			al.k_2.f(k_2.l(launchViewModel), null, 0, new LoadCoroutine(launchViewModel, null), 3, null);
		}
	}
}
