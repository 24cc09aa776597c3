package app.di2;

import app.invoice.InvoiceRemoteDataSource;
import app.invoice.InvoiceRepository;
import app.invoice.UserPreferences;
import manual.ManualViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates ManualViewModel from InvoiceRepository, InvoiceRemoteDataSource and UserPreferences, in
 * constructor order. All three come from RepositoryModule.
 */
public final class ViewModelDefinitionN extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionN INSTANCE = new ViewModelDefinitionN();

    public ViewModelDefinitionN() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ManualViewModel((InvoiceRepository) scope.a(cm.v_2.a(InvoiceRepository.class), null, null), (InvoiceRemoteDataSource) scope.a(cm.v_2.a(InvoiceRemoteDataSource.class), null, null), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null));
    }
}
