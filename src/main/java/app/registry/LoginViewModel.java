/*
 * Login-screen view model that owns the Google sign-in token requester and the email verify-code
 * use case, and exposes four streams for the screen to observe. Each stream is a mutable holder
 * paired with an alias of a read-only type that refers to the same object, so the view model
 * writes through one field while observers read through the other. Activity results go straight to
 * the token requester.
 */
package app.registry;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import livedata.EventLiveData;
import livedata.MutableEventLiveData;

import app.activityresult.ActivityResultListener;
import app.login.googlesignin.TokenRequester;
import login.usecase.email.RequestEmailVerifyCodeUseCase;
import app.login.state.VerifyCodeState;
import app.login.state.EmailSendResult;
import app.login.state.TokenResult;

public final class LoginViewModel extends ViewModel implements ActivityResultListener {

    public final TokenRequester googleSignInUseCase;
    public final RequestEmailVerifyCodeUseCase requestEmailVerifyCodeUseCase;

    public final MutableEventLiveData<Boolean> mutableLoading;
    public final EventLiveData<Boolean> loading;
    public final MutableLiveData<VerifyCodeState> mutableEvent;
    public final LiveData<VerifyCodeState> event;
    public final MutableEventLiveData<EmailSendResult> mutableMessage;
    public final EventLiveData<EmailSendResult> message;
    public final MutableEventLiveData<TokenResult> mutableNavigation;
    public final EventLiveData<TokenResult> navigation;

    public LoginViewModel(TokenRequester googleSignInUseCase, RequestEmailVerifyCodeUseCase requestEmailVerifyCodeUseCase) {
        this.googleSignInUseCase = googleSignInUseCase;
        this.requestEmailVerifyCodeUseCase = requestEmailVerifyCodeUseCase;

        // The verify-code state uses plain MutableLiveData, which hands its latest value to each
        // new observer; loading, message and navigation use the event variant.
        mutableLoading = new MutableEventLiveData<Boolean>();
        loading = mutableLoading;
        mutableEvent = new MutableLiveData<VerifyCodeState>();
        event = mutableEvent;
        mutableMessage = new MutableEventLiveData<EmailSendResult>();
        message = mutableMessage;
        mutableNavigation = new MutableEventLiveData<TokenResult>();
        navigation = mutableNavigation;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns the requester's answer unchanged, so the caller learns whether Google sign-in
        // consumed the result.
        return googleSignInUseCase.onActivityResult(requestCode, resultCode, data);
    }

}
