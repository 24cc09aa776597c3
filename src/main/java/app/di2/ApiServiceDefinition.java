package app.di2;

import app.invoice.UserPreferences;
import app.network.MoneyApiProvider;

import cg.na_2;

/**
 * Builds MoneyApiProvider. Its only dependency, UserPreferences, is declared in RepositoryModule.
 */
public final class ApiServiceDefinition extends cm.j_2 implements bm.p {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        na_2.k(scope, "$this$single");
        na_2.k(params, "it");
        return new MoneyApiProvider((UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null));
    }
}
