package di;

import app.backend.setup.BackendQualifiers;

import com.privovio.backend2.base.model.setting.Setting;

import common.NullChecks;

import functions.TwoArgFunction;

import json.Json;

import params.DefinitionParameters;

import runtime.ArityLambda;
import runtime.ClassReferences;

import scope.DependencyScope;

import webservice.WebManagerImpl;
import webservice.WebService;

public final class AccountViewModelDefinition extends ArityLambda implements TwoArgFunction {
    public static final AccountViewModelDefinition INSTANCE = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        super(2);
    }

    /**
     * Resolves three dependencies: Json under the gson qualifier, WebService with no qualifier,
     * and Setting under the setting qualifier.
     */
    @Override
    public Object invoke(Object definition, Object parameters) {
        DependencyScope definition1 = (DependencyScope) definition;
        DefinitionParameters it = (DefinitionParameters) parameters;
        NullChecks.checkParameter(definition1, "$this$single");
        NullChecks.checkParameter(it, "it");
        Object gsonValue = definition1.resolve(ClassReferences.forClass(Json.class), BackendQualifiers.gsonQualifier, null);
        Json gson = (Json) gsonValue;
        // This null qualifier must match the one DataModuleConfig registers WebService under.
        Object serviceValue = definition1.resolve(ClassReferences.forClass(WebService.class), null, null);
        WebService service = (WebService) serviceValue;
        Object settingValue = definition1.resolve(ClassReferences.forClass(Setting.class), BackendQualifiers.settingQualifier, null);
        // A new manager is built on every call. The trailing null and 8 are passed as they stand.
        WebManagerImpl manager = new WebManagerImpl(service, gson, (Setting) settingValue, null, 8);
        return manager;
    }
}
