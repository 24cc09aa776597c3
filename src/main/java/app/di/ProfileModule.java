/*
 * Exposes profileModule, built from ProfileModuleSetup with createdAtStart set to false.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class ProfileModule {
    public static final Module profileModule = ModuleDSLKt.module(false, ProfileModuleSetup.INSTANCE);
}
