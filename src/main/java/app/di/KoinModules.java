package app.di;

public final class KoinModules {
    /**
     * Built once on class load from the shared KoinModuleDefinition.INSTANCE.
     */
    public static final bq.a_2 module = al.p.t(false, KoinModuleDefinition.INSTANCE, 1);
}
