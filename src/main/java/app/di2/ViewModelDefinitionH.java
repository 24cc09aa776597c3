package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import app.invoice.list.InvoiceListViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates InvoiceListViewModel from UserPreferences, InvoiceRepository and
 * InvoiceRemoteDataSource, in constructor order. All three are declared in RepositoryModule.
 */
public final class ViewModelDefinitionH extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionH INSTANCE = new ViewModelDefinitionH();

    public ViewModelDefinitionH() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new InvoiceListViewModel((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (InvoiceRepository) scope.a(cm.v_2.a(InvoiceRepository.class), null, null), (InvoiceRemoteDataSource) scope.a(cm.v_2.a(InvoiceRemoteDataSource.class), null, null));
    }
}
