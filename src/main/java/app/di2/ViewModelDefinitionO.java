package app.di2;

import app.invoice.InvoiceNetworkHolder;
import app.invoice.InvoiceRemoteDataSource;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.ui.bind.BindViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates BindViewModel from five scope entries in constructor order. IsLatestPolling comes from
 * NetworkModule, and hk.i_2 is taken by its class.
 */
public final class ViewModelDefinitionO extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionO INSTANCE = new ViewModelDefinitionO();

    public ViewModelDefinitionO() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new BindViewModel((InvoiceNetworkHolder) scope.a(cm.v_2.a(InvoiceNetworkHolder.class), null, null), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (InvoiceRemoteDataSource) scope.a(cm.v_2.a(InvoiceRemoteDataSource.class), null, null), (hk.i_2) scope.a(cm.v_2.a(hk.i_2.class), null, null), (IsLatestPolling) scope.a(cm.v_2.a(IsLatestPolling.class), null, null));
    }
}
