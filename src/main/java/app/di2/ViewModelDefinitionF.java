package app.di2;

import app.invoice.NetworkHolder;
import app.rating.RatingViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates RatingViewModel from the NetworkHolder that RepositoryModule declares. That module must
 * also be loaded.
 */
public final class ViewModelDefinitionF extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionF INSTANCE = new ViewModelDefinitionF();

    public ViewModelDefinitionF() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new RatingViewModel((NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null));
    }
}
