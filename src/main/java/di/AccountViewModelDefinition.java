/*
 * A Koin single definition that builds the WebManagerImpl from a qualified Gson, the unqualified
 * WebService and a qualified Setting, all resolved from the same scope. DataModuleConfig registers
 * it for WebManager, and its WebService lookup is served by the registration made with
 * AccountInfoDefinition.
 */
package di;

import app.backend.setup.BackendQualifiers;

import com.privovio.backend2.base.model.setting.Setting;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import webservice.WebManagerImpl;
import webservice.WebService;

public final class AccountViewModelDefinition extends Lambda implements Function2 {
    public static final AccountViewModelDefinition INSTANCE = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        // Arity 2 matches the scope and parameters arguments Koin passes to invoke.
        super(2);
    }

    /**
     * Resolves three dependencies: Gson under the gson qualifier, WebService with no qualifier,
     * and Setting under the setting qualifier.
     */
    @Override
    public Object invoke(Object definition, Object parameters) {
        Scope definition1 = (Scope) definition;
        ParametersHolder it = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(definition1, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Object gsonValue = definition1.get(Reflection.getOrCreateKotlinClass(Gson.class), BackendQualifiers.gsonQualifier, null);
        Gson gson = (Gson) gsonValue;
        // No qualifier is given here, matching the unqualified WebService registration in
        // DataModuleConfig.
        Object serviceValue = definition1.get(Reflection.getOrCreateKotlinClass(WebService.class), null, null);
        WebService service = (WebService) serviceValue;
        Object settingValue = definition1.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null);
        // The Setting is cast here, so a registration of a different type throws
        // ClassCastException.
        WebManagerImpl manager = new WebManagerImpl(service, gson, (Setting) settingValue, null, 8);
        return manager;
    }
}
