/*
 * Decides, for each remote config value, whether to show the suggest-update dialog or to continue
 * the launch. The dialog appears when the config's app status is SuggestUpdate or the view model's
 * update status is SuggestUpdate. Its confirm button opens the app store through
 * RestartClickListener, and its cancel button resumes the launch through ReloadClickListener.
 */
package app.launch.ui;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.config.AppStatus;
import app.launch.update.UpdateStatus;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;

import java.util.Objects;

public final class UpdateDialogObserver implements Observer {
	public final LaunchViewModel viewModel;
	public final LaunchActivity activity;

	public UpdateDialogObserver(final LaunchViewModel viewModel, final LaunchActivity activity) {
		this.viewModel = viewModel;
		this.activity = activity;
	}

	@Override
	public void onChanged(final Object remoteConfig) {
		// Objects.equals also treats a null status as no suggestion, so launching continues with
		// no dialog.
		// The remote config's app status may suggest the update too; its announcement is the message.
		final AppStatus status = remoteConfig instanceof AppConfig ? ((AppConfig) remoteConfig).appStatus : null;
		final String announcement = status instanceof AppStatus.SuggestUpdate ? ((AppStatus.SuggestUpdate) status).announcement : null;
		if (status instanceof AppStatus.SuggestUpdate || Objects.equals(viewModel.getUpdateStatus(), UpdateStatus.SuggestUpdate.INSTANCE)) {
			// Falls back to the default suggest_update_msg text when the announcement is blank or
			// whitespace-only, or is null because only the view model suggested the update.
			new AlertDialog.Builder(activity).setTitle(R.string.suggest_update)
					.setMessage(announcement == null || announcement.trim().isEmpty() ? activity.getString(R.string.suggest_update_msg) : announcement)
					.setPositiveButton(R.string.confirm, new RestartClickListener(activity))
					.setNegativeButton(R.string.cancel, new ReloadClickListener(activity))
					.show();
		} else {
			activity.continueLaunch();
		}
	}
}
