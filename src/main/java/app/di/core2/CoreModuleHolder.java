/*
 * Builds the core module once; false means its singletons are not created at start.
 */
package app.di.core2;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class CoreModuleHolder {
    public static final Module module = ModuleDSLKt.module(false, CoreModuleDefinition.INSTANCE);
}
