package app.di.core;

import al.p;

public final class CoreModule {
    /**
     * Its declarations come from CoreModuleSetup: NotificationService and the
     * NotificationWebDefinitionKey binding.
     */
    public static final bq.a_2 coreModule = p.t(false, CoreModuleSetup.INSTANCE, 1);
}
