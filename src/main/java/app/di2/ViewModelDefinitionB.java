package app.di2;

import app.invoice.NetworkHolder;
import app.unlock.ui.UnlockViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates UnlockViewModel from the NetworkHolder that RepositoryModule declares.
 */
public final class ViewModelDefinitionB extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionB INSTANCE = new ViewModelDefinitionB();

    public ViewModelDefinitionB() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // RepositoryModule must be loaded as well, or NetworkHolder cannot be supplied.
        return new UnlockViewModel((NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null));
    }
}
