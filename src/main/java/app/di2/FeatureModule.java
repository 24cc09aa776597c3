package app.di2;

public final class FeatureModule {
    /**
     * Initialized when the class loads, from the view-model bindings in FeatureModuleDefinition.
     */
    public static final bq.a_2 featureModule = al.p.t(false, FeatureModuleDefinition.INSTANCE, 1);
}
