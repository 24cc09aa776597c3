package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.invoice.ui.InvoiceViewModel;
import app.login.IsLatestPolling;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates InvoiceViewModel from four dependencies in constructor order. IsLatestPolling comes from
 * NetworkModule and the rest from RepositoryModule.
 */
public final class ViewModelDefinitionI extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionI INSTANCE = new ViewModelDefinitionI();

    public ViewModelDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new InvoiceViewModel((InvoiceRemoteDataSource) scope.a(cm.v_2.a(InvoiceRemoteDataSource.class), null, null), (InvoiceRepository) scope.a(cm.v_2.a(InvoiceRepository.class), null, null), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (IsLatestPolling) scope.a(cm.v_2.a(IsLatestPolling.class), null, null));
    }
}
