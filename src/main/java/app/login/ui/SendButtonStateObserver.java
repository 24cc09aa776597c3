package app.login.ui;

import androidx.lifecycle.Observer;

import databinding.ForgotPasswordBinding;

import state.RequestState;

/**
 * The forgot-password page's kind (0) of the merged ResultObserver, whose other kind is BindActivity's
 * carrier-record result (out of the build): the send button is disabled only while a code request
 * runs; any other state, null included, enables it.
 */
public final class SendButtonStateObserver implements Observer<RequestState> {
    public final ForgotPasswordFragment fragment;

    public SendButtonStateObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(RequestState requestState) {
        ForgotPasswordBinding binding = fragment.binding;
        if (binding != null) {
            binding.sendRequestButton.setEnabled(requestState != RequestState.REQUESTING);
        }
    }
}
