/*
 * Holds the Koin module, built once at class initialization by running KoinModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class KoinModules {
    public static final Module module = ModuleDSLKt.module(false, KoinModuleDefinition.INSTANCE);
}
