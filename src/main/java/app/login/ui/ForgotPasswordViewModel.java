/*
 * Keeps the forgot-password screen's request state across configuration changes: the cellphone and
 * email code-request use cases, the job of the current request, and lazily created live data for
 * request progress. The screen observes getLiveData to follow RequestState changes. isRequesting
 * treats a request as running only when that state and a non-null job agree.
 */
package app.login.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import app.login.forgotrequest.RequestCellphoneVerifyCodeForgotPasswordUseCase;
import forgotrequest.RequestEmailVerifyCodeForgotPasswordUseCase;
import state.RequestState;
import livedata.MutableEventLiveData;

public final class ForgotPasswordViewModel extends ViewModel {
    public final RequestCellphoneVerifyCodeForgotPasswordUseCase cellphoneCodeUseCase;
    public final RequestEmailVerifyCodeForgotPasswordUseCase emailCodeUseCase;
    /**
     * Built on the first getLiveData call. Kotlin's default lazy is synchronized, so concurrent
     * first calls get the same instance.
     */
    public final Lazy<?> liveData$delegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
    /**
     * Job of the request in flight. isRequesting needs it to be non-null in addition to the
     * REQUESTING state.
     */
    public Job requestJob;
    /**
     * Lazily holds a MutableEventLiveData of RequestState, built on first access by
     * MutableStateFactory.
     */
    public final Lazy<?> state$delegate = LazyKt.lazy(MutableStateFactory.INSTANCE);
    /**
     * The outcome of each code request (forgotPasswordByCellphone/ByEmail): the verify page to open
     * or the error dialog to show.
     */
    public final MutableEventLiveData<ForgotPasswordResult> errorLiveData = new MutableEventLiveData<>();

    /**
     * Zero-argument factory for the lazy liveData. Each invoke returns a new empty
     * MutableLiveData, so the one static INSTANCE can be reused.
     */
    public static final class LiveDataFactory extends Lambda<MutableLiveData<RequestState>> implements Function0<MutableLiveData<RequestState>> {
        public static final LiveDataFactory INSTANCE = new LiveDataFactory();

        public LiveDataFactory() {
            super(0);
        }

        public final MutableLiveData<RequestState> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class MutableStateFactory extends Lambda<MutableEventLiveData<RequestState>> implements Function0<MutableEventLiveData<RequestState>> {
        public static final MutableStateFactory INSTANCE = new MutableStateFactory();

        public MutableStateFactory() {
            super(0);
        }

        public final MutableEventLiveData<RequestState> invoke() {
            return new MutableEventLiveData<>();
        }
    }

    public ForgotPasswordViewModel(RequestCellphoneVerifyCodeForgotPasswordUseCase requestCellphoneVerifyCodeForgotPasswordUseCase, RequestEmailVerifyCodeForgotPasswordUseCase requestEmailVerifyCodeForgotPasswordUseCase) {
        super();
        // Both use cases are required; a null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(requestCellphoneVerifyCodeForgotPasswordUseCase, "requestCellphoneVerifyCodeForgotPasswordUseCase");
        Intrinsics.checkNotNullParameter(requestEmailVerifyCodeForgotPasswordUseCase, "requestEmailVerifyCodeForgotPasswordUseCase");
        this.cellphoneCodeUseCase = requestCellphoneVerifyCodeForgotPasswordUseCase;
        this.emailCodeUseCase = requestEmailVerifyCodeForgotPasswordUseCase;
    }

    public final MutableLiveData<RequestState> getLiveData() {
        return (MutableLiveData) this.liveData$delegate.getValue();
    }

    public final boolean isRequesting() {
        // Both checks must hold. A REQUESTING value with no job, or a job while the state is
        // anything else, both give false.
        return getLiveData().getValue() == RequestState.REQUESTING && this.requestJob != null;
    }
}
