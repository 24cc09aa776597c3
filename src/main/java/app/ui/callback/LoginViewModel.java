package app.ui.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.u_2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;

import app.login.IsLatestPolling;

import runtime.Checks;

/**
 * Holds the login use cases and three observable states: loading, success and error.
 */
public final class LoginViewModel extends g0_2 {

    public final UserPreferences userUseCase;

    public final NetworkHolder growUseCase;

    public final IsLatestPolling isLatestPolling;

    public final u_2<Boolean> loadingFlag;

    public final LiveData<Boolean> loading;

    public final u_2<Boolean> successFlag;

    public final LiveData<Boolean> success;

    public final u_2<Throwable> errorFlag;

    public final LiveData<Throwable> error;

    /**
     * All three use cases must be non-null.
     */
    public LoginViewModel(UserPreferences userUseCase, NetworkHolder growUseCase, IsLatestPolling isLatestPolling) {
        super();
        Checks.checkParameterNotNull(userUseCase, "userUseCase");
        Checks.checkParameterNotNull(growUseCase, "growUseCase");
        Checks.checkParameterNotNull(isLatestPolling, "isLatestPolling");
        this.userUseCase = userUseCase;
        this.growUseCase = growUseCase;
        this.isLatestPolling = isLatestPolling;
        // Each read-only field is the same object as its flag, typed as LiveData. Values are set
        // through the flag fields and seen through the aliases.
        this.loadingFlag = new u_2<>();
        this.loading = this.loadingFlag;
        this.successFlag = new u_2<>();
        this.success = this.successFlag;
        this.errorFlag = new u_2<>();
        this.error = this.errorFlag;
    }
}
