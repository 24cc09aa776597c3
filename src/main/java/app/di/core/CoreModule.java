/*
 * Exposes coreModule, built from CoreModuleSetup with createdAtStart set to false.
 */
package app.di.core;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class CoreModule {
    public static final Module coreModule = ModuleDSLKt.module(false, CoreModuleSetup.INSTANCE);
}
