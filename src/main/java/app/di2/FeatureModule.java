/*
 * Holds the Koin module of view-model factories, built once from FeatureModuleDefinition when this
 * class is initialised.
 */
package app.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class FeatureModule {
    public static final Module featureModule = ModuleDSLKt.module(false, FeatureModuleDefinition.INSTANCE);
}
