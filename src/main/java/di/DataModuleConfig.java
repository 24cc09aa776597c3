package di;

import collections.EmptyValues;

import common.NullChecks;

import app.di.core2.CoreUtils;

import definition.Definition;

import factory.InstanceProvider;

import functions.OneArgFunction;

import modules.DefinitionModule;

import qualifier.SettingKey;

import registry.ScopeRegistry;

import result.EmptyResponse;

import runtime.ArityLambda;
import runtime.ClassReferences;

import webservice.WebManager;
import webservice.WebService;

/**
 * Registers WebService and WebManager in the root scope, both with no qualifier and the same
 * duration.
 */
public final class DataModuleConfig extends ArityLambda implements OneArgFunction {
    public static final DataModuleConfig INSTANCE = new DataModuleConfig();

    public DataModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        DefinitionModule module1 = (DefinitionModule) module;
        NullChecks.checkParameter(module1, "$this$module");
        AccountInfoDefinition accountInfoDefinition = AccountInfoDefinition.INSTANCE;
        SettingKey kind = ScopeRegistry.ROOT_KEY;
        EmptyValues duration = EmptyValues.INSTANCE;
        // WebService must stay registered without a qualifier, because AccountViewModelDefinition
        // resolves it that way to build the WebManager.
        InstanceProvider instanceFactoryDefinition = CoreUtils.createDefinition(new Definition<>(kind, ClassReferences.forClass(WebService.class), null, accountInfoDefinition, 1, duration), module1);
        // A definition is queued for eager creation only when the module asks for it. The same
        // check repeats for each definition.
        if (module1.createEagerly) {
            module1.eagerInstances.add(instanceFactoryDefinition);
        }
        AccountViewModelDefinition accountViewModelDefinition = AccountViewModelDefinition.INSTANCE;
        InstanceProvider instanceFactoryDefinition2 = CoreUtils.createDefinition(new Definition<>(kind, ClassReferences.forClass(WebManager.class), null, accountViewModelDefinition, 1, duration), module1);
        if (module1.createEagerly) {
            module1.eagerInstances.add(instanceFactoryDefinition2);
        }
        // The function's result carries no data.
        return EmptyResponse.INSTANCE;
    }
}
