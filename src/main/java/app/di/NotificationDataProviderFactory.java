/*
 * Koin factory body that builds a NotificationDataProvider from three scope-resolved dependencies:
 * the ConfigUseCase, an AaidProvider and the notification RemoteApi.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import aaid.AaidProvider;
import app.login3.ConfigUseCase;
import data.provider.NotificationDataProvider;
import notification.web.RemoteApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class NotificationDataProviderFactory extends Lambda implements Function2 {
    public static final NotificationDataProviderFactory INSTANCE = new NotificationDataProviderFactory();

    public NotificationDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // All three lookups are unqualified and run left to right, so the first missing definition
        // throws before later ones are requested. No dispatcher is read from Dispatchers here.
        return new NotificationDataProvider((ConfigUseCase) scope.get(Reflection.getOrCreateKotlinClass(ConfigUseCase.class), null, null), (AaidProvider) scope.get(Reflection.getOrCreateKotlinClass(AaidProvider.class), null, null), (RemoteApi) scope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), null, 8);
    }
}
