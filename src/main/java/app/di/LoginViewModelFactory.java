/*
 * Koin viewModel body that builds a login.LoginViewModel from a scope-resolved TokenRequester and
 * four collaborators it creates or fetches itself: an input checker backed by the login cache,
 * invoice and lottery use cases, and a ConfigUseCase instance.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import app.auth3.CheckInputUseCaseImpl;
import usecase.InvoiceUseCase;
import usecase.LotteryUseCase;
import app.login3.ConfigUseCase;
import app.login.googlesignin.TokenRequester;
import com.privovio.almevia.module.cache.LoginCacheDatabase;
import login.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginViewModelFactory extends Lambda implements Function2 {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidContext(scope) is called twice and throws if the Koin application was started
        // without an Android context. The login cache and ConfigUseCase come from their
        // companions' getInstance, not from Koin, and the input checker receives that cache
        // together with the IO dispatcher.
        return new LoginViewModel((TokenRequester) scope.get(Reflection.getOrCreateKotlinClass(TokenRequester.class), null, null), new CheckInputUseCaseImpl(LoginCacheDatabase.Companion.getInstance(ModuleExtKt.androidContext(scope)).getLoginCache(), Dispatchers.getIO()), new InvoiceUseCase(), new LotteryUseCase(), ConfigUseCase.Companion.getInstance(ModuleExtKt.androidContext(scope)));
    }
}
