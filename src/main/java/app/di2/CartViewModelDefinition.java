package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.lottery.ready.LotteryViewModel;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class CartViewModelDefinition extends j_2 implements p {
    public static final CartViewModelDefinition INSTANCE = new CartViewModelDefinition();

    public CartViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Despite the name, this builds LotteryViewModel. It needs InvoiceRemoteDataSource and
        // InvoiceRepository, which is backed by InvoiceLocalDataSource.
        return new LotteryViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null), (InvoiceRemoteDataSource)scope.a(v_2.a(InvoiceRemoteDataSource.class), null, null), (InvoiceRepository)scope.a(v_2.a(InvoiceRepository.class), null, null));
    }
}
