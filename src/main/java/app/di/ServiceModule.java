/*
 * Builds the service Koin module once from ServiceModuleDefinition, with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * 服務模組
 */
public final class ServiceModule {
    public static final Module module = ModuleDSLKt.module(false, ServiceModuleDefinition.instance);
}
