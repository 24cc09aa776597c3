package di;

import dsl.ModuleBuilders;

import modules.DefinitionModule;

public final class DataModule {
    /**
     * Built once when the class loads. DataModuleConfig supplies its definitions.
     */
    public static final DefinitionModule dataModule = ModuleBuilders.buildModule(false, DataModuleConfig.INSTANCE, 1);
}
