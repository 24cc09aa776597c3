package app.login.ui;

import androidx.lifecycle.Observer;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;

import verify.VerifyCodeFragment;

/**
 * Observes ForgotPasswordViewModel.errorLiveData for the forgot-password page: a sent code opens
 * the verify page (its view model by the result's qualifier, the account the code went to); a
 * failed request shows the dialog its error type picks. kind is the id the merged observer
 * carried; this one has one job.
 */
public final class ErrorObserver implements Observer<ForgotPasswordResult> {
    public final ForgotPasswordFragment fragment;
    public final int kind;

    public ErrorObserver(ForgotPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(ForgotPasswordResult result) {
        if (result instanceof ForgotPasswordResult.Failed) {
            ForgotPasswordResult.Failed failed = (ForgotPasswordResult.Failed) result;
            fragment.onApiFailure(failed.getErrorType(), failed.getApiAction());
            return;
        }
        ForgotPasswordResult.CodeSent sent = (ForgotPasswordResult.CodeSent) result;
        AlmeViaMainActivity host = fragment.getLoginActivity();
        // Without the login host there is no page to open.
        if (host == null) {
            return;
        }
        VerifyCodeFragment verifyPage = new VerifyCodeFragment();
        verifyPage.initArguments(sent.getQualifier(), sent.getAccount(), fragment.getString(R.string.almevia_forgotPassword_title_text));
        host.replaceOrShowFragment(fragment, verifyPage, "VerifyFragment", false);
    }
}
