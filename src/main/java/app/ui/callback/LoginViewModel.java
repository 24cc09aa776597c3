/*
 * Holds the login screen's three dependencies and exposes loading, success and error state as
 * LiveData. Each public LiveData field is the same object as its MutableLiveData, so a value set
 * on a flag reaches the observers of the matching read-only field.
 */
package app.ui.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;

import app.login.IsLatestPolling;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel {

    public final UserPreferences userUseCase;

    public final NetworkHolder growUseCase;

    public final IsLatestPolling isLatestPolling;

    public final MutableLiveData<Boolean> loadingFlag;

    public final LiveData<Boolean> loading;

    public final MutableLiveData<Boolean> successFlag;

    public final LiveData<Boolean> success;

    public final MutableLiveData<Throwable> errorFlag;

    public final LiveData<Throwable> error;

    /**
     * All three dependencies are null-checked before any field is assigned.
     */
    public LoginViewModel(UserPreferences userUseCase, NetworkHolder growUseCase, IsLatestPolling isLatestPolling) {
        super();
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        Intrinsics.checkNotNullParameter(growUseCase, "growUseCase");
        Intrinsics.checkNotNullParameter(isLatestPolling, "isLatestPolling");
        this.userUseCase = userUseCase;
        this.growUseCase = growUseCase;
        this.isLatestPolling = isLatestPolling;
        // No initial value is given, so observers receive nothing until the flag is first set or
        // posted.
        this.loadingFlag = new MutableLiveData<>();
        this.loading = this.loadingFlag;
        this.successFlag = new MutableLiveData<>();
        this.success = this.successFlag;
        this.errorFlag = new MutableLiveData<>();
        this.error = this.errorFlag;
    }
}
