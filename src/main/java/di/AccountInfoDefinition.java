/*
 * A Koin single definition that produces the WebService by resolving the qualified Retrofit
 * instance from the scope and letting it create the interface; DataModuleConfig registers it for
 * WebService.
 */
package di;

import app.backend.setup.BackendQualifiers;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import retrofit2.Retrofit;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import webservice.WebService;

public final class AccountInfoDefinition extends Lambda implements Function2 {
    public static final AccountInfoDefinition INSTANCE = new AccountInfoDefinition();

    public AccountInfoDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    /**
     * Builds the WebService from the Retrofit registered under the retrofit qualifier. The
     * parameters are only null-checked, and the check labels are passed as they stand.
     */
    @Override
    public Object invoke(Object definition, Object parameters) {
        Scope definition1 = (Scope) definition;
        ParametersHolder parameters1 = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(definition1, "$this$single");
        Intrinsics.checkNotNullParameter(parameters1, "it");
        final Qualifier settingKey = BackendQualifiers.retrofitQualifier;
        // Resolution passes no parameters, and the result is cast, so a non-Retrofit instance
        // throws ClassCastException.
        Object invoke = definition1.get(Reflection.getOrCreateKotlinClass(Retrofit.class), settingKey, null);
        // Retrofit builds an implementation of the WebService interface.
        return (WebService) ((Retrofit) invoke).create(WebService.class);
    }
}
