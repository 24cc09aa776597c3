package app.di.feature;

import al.p;

public final class FeatureModuleHolder {
    /**
     * Built once when the class loads, so every caller shares this one declaration.
     */
    public static final bq.a_2 module = p.t(false, FeatureModuleDefinition.INSTANCE, 1);
}
