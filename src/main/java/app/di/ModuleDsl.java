package app.di;

import jo.k_2;

public final class ModuleDsl {
    public static StringBuilder concat(String prefix, k_2 value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Nothing is returned here, unlike CoreUtils.declareDefinition, so there is no value to add to
     * the eager-creation list.
     */
    public static final void declareDefinition(xp.a_2 beanDefinition, bq.a_2 moduleDeclaration) {
        moduleDeclaration.a(new zp.a_2(beanDefinition));
    }
}
