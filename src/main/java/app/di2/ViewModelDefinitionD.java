package app.di2;

import app.carrier.style.CarrierStyleViewModel;
import app.invoice.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates CarrierStyleViewModel. Its only dependency, UserPreferences, is declared in
 * RepositoryModule, which must be loaded too.
 */
public final class ViewModelDefinitionD extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionD INSTANCE = new ViewModelDefinitionD();

    public ViewModelDefinitionD() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new CarrierStyleViewModel((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null));
    }
}
