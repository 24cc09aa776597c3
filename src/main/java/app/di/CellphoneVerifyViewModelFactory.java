/*
 * Koin viewModel body that builds a CellphoneVerifyViewModel from a caller-supplied String and a
 * freshly assembled CellphoneVerifyRepository. The repository wraps a new GetSmsCodeUseCase, the
 * ProfileApi and the MemberProfileCache resolved from the scope.
 */
package app.di;

import format.CellphoneFormatUseCase;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.login3.MemberProfileCache;
import app.profile.ProfileApi;
import app.sms.GetSmsCodeUseCase;
import app.ui.verify.CellphoneVerifyViewModel;
import app.ui.verify.data.CellphoneVerifyRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CellphoneVerifyViewModelFactory extends Lambda implements Function2 {
    public static final CellphoneVerifyViewModelFactory INSTANCE = new CellphoneVerifyViewModelFactory();

    public CellphoneVerifyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // The first injection parameter must be a String. If the caller passes no parameters, or a
        // value of another type at index 0, the lookup or the cast throws.
        String str = (String) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        // ProfileApi is requested twice, once for the use case and once for the repository. The
        // CellphoneFormatUseCase here comes from the format package rather than usecase.
        return new CellphoneVerifyViewModel(str, new CellphoneVerifyRepository(new GetSmsCodeUseCase((ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), new CellphoneFormatUseCase(), Dispatchers.getDefault()), (ProfileApi) scope.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null), (MemberProfileCache) scope.get(Reflection.getOrCreateKotlinClass(MemberProfileCache.class), null, null), null, 8));
    }
}
