/*
 * Produces the NotificationService singleton by asking the Retrofit instance bound under
 * BackendQualifiers.retrofitQualifier to create an implementation of that interface.
 */
package app.di.core;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.backend.setup.BackendQualifiers;

import retrofit2.Retrofit;

import notification.web.NotificationService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class RemoteServiceDefinition extends Lambda implements Function2 {
    public static final RemoteServiceDefinition INSTANCE = new RemoteServiceDefinition();

    public RemoteServiceDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Retrofit lookup must pass retrofitQualifier.
        return (NotificationService) ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), BackendQualifiers.retrofitQualifier, null)).create(NotificationService.class);
    }
}
