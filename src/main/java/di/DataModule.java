/*
 * Builds the Koin data module once, not created at start, from the declarations in
 * DataModuleConfig.
 */
package di;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

public final class DataModule {
    public static final Module dataModule = ModuleDSLKt.module(false, DataModuleConfig.INSTANCE);
}
