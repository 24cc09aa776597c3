package app.message.viewmodel;

import android.os.Bundle;

import app.login.LoginModule;

import com.privovio.shaogaoinvoice.R;

/**
 * Fixed login texts: the password-set string on success, the default flow string as fallback.
 */
public final class LoginMessageViewModel extends MessageViewModel {
	public final int passwordSuccessRes = R.string.almevia_password_success_set;
	public final int flowSuccessRes = R.string.almevia_flow_success_default;

	/**
	 * No saved state is handled; the event ends the login host (no login follows this flow).
	 */
	@Override
	public void handleEvent(LoginModule module) {
		if (module != null && module.getActivity() != null) module.getActivity().finish();
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {}

	@Override
	public int getSuccessTextRes() {
		return passwordSuccessRes;
	}

	@Override
	public int getFallbackTextRes() {
		return flowSuccessRes;
	}
}
