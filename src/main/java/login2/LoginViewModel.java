/*
 * Holds the login screen's Google sign-in and cellphone verify-code use cases, and exposes login
 * and verify-code outcomes as one-shot event live data. Activity results are handed to the sign-in
 * use case alone.
 */
package login2;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.activityresult.ActivityResultListener;

import app.login.googlesignin.TokenRequester;

import kotlin.jvm.internal.Intrinsics;

import livedata.EventLiveData;

import livedata.MutableEventLiveData;

import loginresult.LoginResult;

import loginresult.VerifyCodeResult;

import app.login.verifyrequest.RequestCellphoneVerifyCodeUseCase;

public final class LoginViewModel extends ViewModel implements ActivityResultListener {

    public final TokenRequester googleSignInUseCase;
    public final RequestCellphoneVerifyCodeUseCase requestCellphoneVerifyCodeUseCase;
    public final MutableEventLiveData<LoginResult> mutableLoginResult = new MutableEventLiveData<>();
    /**
     * Read-only view of the same object as mutableLoginResult, so observers see every value posted
     * through the mutable field.
     */
    public final EventLiveData<LoginResult> loginResult = mutableLoginResult;
    public final MutableEventLiveData<VerifyCodeResult> mutableVerifyCodeResult = new MutableEventLiveData<>();
    public final EventLiveData<VerifyCodeResult> verifyCodeResult = mutableVerifyCodeResult;

    public LoginViewModel(TokenRequester googleSignInUseCase, RequestCellphoneVerifyCodeUseCase requestCellphoneVerifyCodeUseCase) {
        // Both use cases must be non-null; a null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(googleSignInUseCase, "googleSignInUseCase");
        Intrinsics.checkNotNullParameter(requestCellphoneVerifyCodeUseCase, "requestCellphoneVerifyCodeUseCase");
        this.googleSignInUseCase = googleSignInUseCase;
        this.requestCellphoneVerifyCodeUseCase = requestCellphoneVerifyCodeUseCase;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is returned unchanged from the sign-in use case, so this model claims a result
        // exactly when that use case does.
        return this.googleSignInUseCase.onActivityResult(requestCode, resultCode, data);
    }
}
