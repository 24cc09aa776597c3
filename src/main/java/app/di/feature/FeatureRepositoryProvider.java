/*
 * Koin factory for the ProfileApi singleton: it resolves the qualified Gson, the unqualified
 * ProfileService and the qualified Setting from the calling scope, then builds ProfileWebImpl with
 * them and a new DefaultDispatcherProvider. A missing definition for any of these makes scope.get
 * throw when the singleton is first requested.
 */
package app.di.feature;

import dispatcher.DefaultDispatcherProvider;
import app.backend.setup.BackendQualifiers;

import app.profile.ProfileService;
import app.profile.ProfileWebImpl;

import com.privovio.backend2.base.model.setting.Setting;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class FeatureRepositoryProvider extends Lambda implements Function2 {
    public static final FeatureRepositoryProvider INSTANCE = new FeatureRepositoryProvider();

    public FeatureRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder definitionParameters = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is checked but nothing is read from it.
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        Qualifier gsonQualifier = BackendQualifiers.gsonQualifier;
        Gson json = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), gsonQualifier, null);
        // Served by the unqualified ProfileService definition in the feature module.
        ProfileService profileService = (ProfileService) scope.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null);
        // Same qualified Setting lookup as the core AuthApi factory.
        Qualifier settingQualifier = BackendQualifiers.settingQualifier;
        // The trailing null and mask 8 fall back to the default for the last constructor parameter.
        return new ProfileWebImpl(json, profileService, (Setting) scope.get(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null), new DefaultDispatcherProvider());
    }
}
