package app.di2;

import app.invoice.InvoiceRepository;
import app.invoice.query.InvoiceQueryViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates InvoiceQueryViewModel. Its only dependency, InvoiceRepository, is declared in
 * RepositoryModule, which must be loaded.
 */
public final class ViewModelDefinitionJ extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionJ INSTANCE = new ViewModelDefinitionJ();

    public ViewModelDefinitionJ() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new InvoiceQueryViewModel((InvoiceRepository) scope.a(cm.v_2.a(InvoiceRepository.class), null, null));
    }
}
