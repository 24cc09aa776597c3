/*
 * Abstract view model for the code-verification screens. Subclasses supply code submission,
 * request building, retry and the message resources. The base class holds the typed input, a fixed
 * error state, a loading flag and two event streams that are created only when first read. The
 * typed getters cast those streams to the result kinds their observers expect.
 */
package verify;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.event.CustomEvent;
import app.analytics.event.VerifyCodeSuccessEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import livedata.MutableEventLiveData;

import app.dialog3.LoginErrorType;

import app.result.Result;
import app.result.Status;

public abstract class BaseLoginViewModel extends ViewModel {
    /**
     * Code text entered by the user, starting empty; the success branch of the status observer
     * passes it on to the fragment.
     */
    public String inputText = "";
    /**
     * Never reassigned, so unless getState is overridden the error dialog always opens with
     * GIVE_UP_VERIFY.
     */
    public final LoginErrorType state = LoginErrorType.GIVE_UP_VERIFY;
    public final Lazy<Object> phoneResults = LazyKt.lazy(PhoneResultSourceFactory.INSTANCE);
    public final Lazy<Object> emailResults = LazyKt.lazy(EmailResultSourceFactory.INSTANCE);
    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Read-only view of mutableLoading for observers, starting false.
     */
    public final LiveData<Boolean> loading = mutableLoading;

    public abstract void submitCode(String code);

    public abstract CustomEvent buildRequest();

    public LoginErrorType getState() {
        return state;
    }

    @SuppressWarnings("unchecked")
    public final MutableEventLiveData<Result> getEmailResults() {
        // The first call runs EmailResultSourceFactory and caches the stream, and later calls
        // return that same instance; the cast is unchecked.
        return (MutableEventLiveData<Result>) emailResults.getValue();
    }

    @SuppressWarnings("unchecked")
    public final MutableEventLiveData<Status> getPhoneResults() {
        return (MutableEventLiveData<Status>) phoneResults.getValue();
    }

    public abstract Object[] getDialogArgs();

    public abstract int getErrorMessageRes();

    public abstract void onRetry();

    public abstract int getEmptyMessageRes();

    /**
     * The base class returns null, which makes the success observer skip its tracking block.
     */
    public VerifyCodeSuccessEvent getLastResponse() {
        return null;
    }
}
