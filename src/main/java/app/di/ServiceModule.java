package app.di;

/**
 * 服務模組
 */
public final class ServiceModule {
    /**
     * Built once from ServiceModuleDefinition.instance, when this class first loads.
     */
    public static final bq.a_2 module = al.p.t(false, ServiceModuleDefinition.instance, 1);
}
