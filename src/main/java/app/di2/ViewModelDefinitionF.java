package app.di2;

import app.invoice.NetworkHolder;
import app.rating.RatingViewModel;

import cg.na_2;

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
        na_2.k(scope, "$this$viewModel");
        na_2.k(params, "it");
        return new RatingViewModel((NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null));
    }
}
