package di;

import app.backend.setup.BackendQualifiers;

import common.NullChecks;

import functions.TwoArgFunction;

import http.ServiceFactory;

import params.DefinitionParameters;

import qualifier.SettingKey;

import runtime.ArityLambda;
import runtime.ClassReferences;

import scope.DependencyScope;

import webservice.WebService;

/**
 * Arity 2 matches the two-argument invoke.
 */
public final class AccountInfoDefinition extends ArityLambda implements TwoArgFunction {
    public static final AccountInfoDefinition INSTANCE = new AccountInfoDefinition();

    public AccountInfoDefinition() {
        super(2);
    }

    /**
     * Builds the WebService from the ServiceFactory registered under the retrofit qualifier. The
     * parameters are only null-checked, and the check labels are passed as they stand.
     */
    @Override
    public Object invoke(Object definition, Object parameters) {
        DependencyScope definition1 = (DependencyScope) definition;
        DefinitionParameters parameters1 = (DefinitionParameters) parameters;
        NullChecks.checkParameter(definition1, "$this$single");
        NullChecks.checkParameter(parameters1, "it");
        final SettingKey settingKey = BackendQualifiers.retrofitQualifier;
        Object invoke = definition1.resolve(ClassReferences.forClass(ServiceFactory.class), settingKey, null);
        return (WebService) ((ServiceFactory) invoke).create(WebService.class);
    }
}
