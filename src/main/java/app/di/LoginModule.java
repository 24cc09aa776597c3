/*
 * Exposes loginModule, built from LoginModuleSetup with createdAtStart set to false.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class LoginModule {
    public static final Module loginModule = ModuleDSLKt.module(false, LoginModuleSetup.INSTANCE);
}
