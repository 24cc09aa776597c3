/*
 * Holds the login screen's use cases and exposes two event streams, each published both as its
 * mutable instance and as a read-only-typed alias of the same object, plus a captcha flag derived
 * from the credentials stream. Activity results are forwarded to the token requester.
 */
package login;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth3.AccountValidator;
import app.activityresult.ActivityResultListener;
import app.login3.ConfigUseCase;
import livedata.EventLiveData;
import livedata.MutableEventLiveData;
import app.login.googlesignin.TokenRequester;
import kotlin.jvm.internal.Intrinsics;
import credentials.AuthResult;
import credentials.Credentials;
import usecase.InvoiceUseCase;
import usecase.LotteryUseCase;

public final class LoginViewModel extends ViewModel implements ActivityResultListener {
    /**
     * Writable side of uiEvents; both fields point to the same object, so values set here are what
     * uiEvents observers receive.
     */
    public final MutableEventLiveData<Credentials> mutableUiEvents;
    /**
     * Writable side of uiState, shared with that alias in the same way.
     */
    public final MutableEventLiveData<AuthResult> mutableUiState;
    public final ConfigUseCase configUseCase;
    public final InvoiceUseCase invoiceUseCase;
    public final AccountValidator loginUseCase;
    public final LotteryUseCase lotteryUseCase;
    public final TokenRequester googleSignInUseCase;
    public final EventLiveData<Credentials> uiEvents;
    public final EventLiveData<AuthResult> uiState;
    /** The Facebook button's sign-in (the presenter's Facebook login). */
    public final FacebookSignInUseCase facebookSignInUseCase = new FacebookSignInUseCase();
    /** Whether the page shows its loading overlay for a request of its own. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /** Whether the picture captcha is asked: once an account is past the attempt limit. */
    public final LiveData<Boolean> showCaptcha;


    /**
     * Only the token requester is null-checked; the other use cases are stored as given.
     */
    public LoginViewModel(TokenRequester googleSignInUseCase, AccountValidator accountValidator, InvoiceUseCase invoiceUseCase, LotteryUseCase lotteryUseCase, ConfigUseCase configUseCase) {
        Intrinsics.checkNotNullParameter(googleSignInUseCase, "googleSignInUseCase");
        this.googleSignInUseCase = googleSignInUseCase;
        this.loginUseCase = accountValidator;
        this.invoiceUseCase = invoiceUseCase;
        this.lotteryUseCase = lotteryUseCase;
        this.configUseCase = configUseCase;
        mutableUiEvents = new MutableEventLiveData<>();
        uiEvents = mutableUiEvents;
        mutableUiState = new MutableEventLiveData<>();
        uiState = mutableUiState;
        // Stays false until the first credentials event arrives.
        MediatorLiveData<Boolean> captcha = new MediatorLiveData<>(false);
        // True only when the latest credentials are account credentials; any other subtype sets it
        // back to false. As with any MediatorLiveData source, this runs only while showCaptcha has
        // an active observer.
        captcha.addSource(uiEvents, credentials -> captcha.setValue(credentials instanceof Credentials.AccountCredentials));
        showCaptcha = captcha;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes back the token requester's boolean unchanged.
        return this.googleSignInUseCase.onActivityResult(requestCode, resultCode, data);
    }
}
