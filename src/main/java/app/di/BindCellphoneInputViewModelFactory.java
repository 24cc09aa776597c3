/*
 * Koin viewModel body that assembles a BindCellphoneInputViewModel. It first builds an SMS-code
 * use case from the scope's ProfileApi, then wraps that use case in a CoroutineConfig handed to
 * the view model.
 */
package app.di;

import usecase.CellphoneFormatUseCase;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.bind.listeners.BindCellphoneInputViewModel;
import app.coroutines.CoroutineConfig;
import app.profile.ProfileApi;
import app.sms.GetSmsCodeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BindCellphoneInputViewModelFactory extends Lambda implements Function2 {
    public static final BindCellphoneInputViewModelFactory INSTANCE = new BindCellphoneInputViewModelFactory();

    public BindCellphoneInputViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // GetSmsCodeUseCase is constructed here rather than resolved, so each view model gets its
        // own instance with a new usecase.CellphoneFormatUseCase and the Default dispatcher; only
        // ProfileApi comes from Koin.
        GetSmsCodeUseCase getSmsCodeUseCase = new GetSmsCodeUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), new CellphoneFormatUseCase(), Dispatchers.getDefault());
        return new BindCellphoneInputViewModel(new CoroutineConfig(getSmsCodeUseCase, null, 2));
    }
}
