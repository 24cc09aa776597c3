/*
 * Builds a NotificationWebImpl from four parts: the NotificationService singleton, the Gson and
 * Setting bound under the backend qualifiers, and a new DefaultDispatcherProvider. CoreModuleSetup
 * registers the result as the RemoteApi singleton, so these lookups run once, when RemoteApi is
 * first requested.
 */
package app.di.core;

import dispatcher.DefaultDispatcherProvider;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import com.google.gson.Gson;

import notification.web.NotificationService;
import notification.web.NotificationWebImpl;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the object registered under RemoteApi.class.
 */
public final class ViewModelRepositoryDefinition extends Lambda implements Function2 {
    public static final ViewModelRepositoryDefinition INSTANCE = new ViewModelRepositoryDefinition();

    public ViewModelRepositoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The unqualified lookup matches NotificationService's registration in CoreModuleSetup. On
        // first use, it can itself run RemoteServiceDefinition and its Retrofit lookup.
        NotificationService notificationService = (NotificationService) scope.get(Reflection.getOrCreateKotlinClass(NotificationService.class), null, null);
        // Gson and Setting are taken with their qualifiers, so other bindings of those types are
        // not picked.
        Gson json = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), BackendQualifiers.gsonQualifier, null);
        Setting setting = (Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), BackendQualifiers.settingQualifier, null);
        // The dispatcher provider is created here rather than resolved, so it cannot be replaced
        // through Koin.
        return new NotificationWebImpl(json, notificationService, setting, new DefaultDispatcherProvider());
    }
}
