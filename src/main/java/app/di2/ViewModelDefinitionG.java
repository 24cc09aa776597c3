package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import banana.ZenleRexViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates ZenleRexViewModel. UserPreferences comes first and NetworkHolder second, matching the
 * constructor order.
 */
public final class ViewModelDefinitionG extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionG INSTANCE = new ViewModelDefinitionG();

    public ViewModelDefinitionG() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ZenleRexViewModel((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (NetworkHolder) scope.a(cm.v_2.a(NetworkHolder.class), null, null));
    }
}
