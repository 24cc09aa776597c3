/*
 * Dialog button handler that ignores which button was pressed and resumes the launch flow by
 * calling continueLaunch on the activity it was built with.
 */
package app.launch.ui;

import android.content.DialogInterface;

import com.privovio.shaogaoinvoice.ui.launch.LaunchActivity;

public final class ReloadClickListener implements DialogInterface.OnClickListener {
	public final LaunchActivity activity;

	public ReloadClickListener(final LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.continueLaunch();
	}
}
