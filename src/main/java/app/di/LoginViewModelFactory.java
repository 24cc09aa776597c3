package app.di;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import app.auth3.CheckInputUseCaseImpl;
import app.invoice.InvoiceUseCase;
import app.invoice.LotteryUseCase;
import app.login3.ConfigUseCase;
import app.login.googlesignin.TokenRequester;
import com.privovio.almevia.module.cache.LoginCacheDatabase;
import login.LoginViewModel;

public final class LoginViewModelFactory extends cm.j_2 implements bm.p {
    public static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();

    public LoginViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only TokenRequester comes from scope.a. The cache database and ConfigUseCase come from
        // their own getInstance accessors, and the other three use cases are built anew on every
        // call.
        return new LoginViewModel((TokenRequester) scope.a(cm.v_2.a(TokenRequester.class), null, null), new CheckInputUseCaseImpl(LoginCacheDatabase.Companion.getInstance(oa_2.d(scope)).getLoginCache(), null, 2), new InvoiceUseCase(), new LotteryUseCase(), ConfigUseCase.Companion.getInstance(oa_2.d(scope)));
    }
}
