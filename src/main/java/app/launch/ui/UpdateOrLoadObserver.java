/*
 * Reacts to each remote config emission but ignores the value; only the view model's update status
 * decides what happens. With SuggestUpdate it shows a dialog with a fixed message that offers the
 * store or continueLaunch. Otherwise it starts a LoadCoroutine.
 */
package app.launch.ui;

import android.app.AlertDialog;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;

import app.launch.update.UpdateStatus;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;

import java.util.Objects;

public final class UpdateOrLoadObserver implements Observer {
	public final LaunchViewModel viewModel;
	public final LaunchActivity activity;

	public UpdateOrLoadObserver(final LaunchViewModel viewModel, final LaunchActivity activity) {
		this.viewModel = viewModel;
		this.activity = activity;
	}

	@Override
	public void onChanged(final Object remoteConfig) {
		if (Objects.equals(viewModel.getUpdateStatus(), UpdateStatus.SuggestUpdate.INSTANCE)) {
			new AlertDialog.Builder(activity).setTitle(R.string.suggest_update).setMessage(R.string.suggest_update_msg)
					.setPositiveButton(R.string.confirm, new RestartClickListener(activity))
					.setNegativeButton(R.string.cancel, new ReloadClickListener(activity)).show();
		} else {
			// Loading uses the activity's launch view model rather than the viewModel field, and
			// the coroutine is tied to that view model's scope.
			final LaunchViewModel launchViewModel = activity.getLaunchViewModel();
			// start the loading coroutine in the view model's scope
			kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(launchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoroutine(launchViewModel, null));
		}
	}
}
