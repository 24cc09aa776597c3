package app.launch.ui;

import android.content.DialogInterface;

import app.update.AppStore;

import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;

/**
 * Confirm button of the suggest-update dialog; passes the activity to AppStore.open.
 */
public final class RestartClickListener implements DialogInterface.OnClickListener {
	public final LaunchActivity activity;

	public RestartClickListener(final LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		AppStore.open(activity);
	}
}
