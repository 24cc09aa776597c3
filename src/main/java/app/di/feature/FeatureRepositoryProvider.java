package app.di.feature;

import app.backend.setup.BackendQualifiers;

import app.profile.ProfileService;
import app.profile.ProfileWebImpl;

import com.privovio.backend2.base.model.setting.Setting;

import hk.i_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for the ProfileApi singleton, which it builds as a ProfileWebImpl.
 */
public final class FeatureRepositoryProvider extends Lambda implements Function2 {
    public static final FeatureRepositoryProvider INSTANCE = new FeatureRepositoryProvider();

    public FeatureRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 definitionParameters = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(definitionParameters, "it");
        dq.b_2 gsonQualifier = BackendQualifiers.gsonQualifier;
        i_2 json = (i_2) scope.a(Reflection.getOrCreateKotlinClass(i_2.class), gsonQualifier, null);
        // ProfileService is looked up without a qualifier. The json and Setting lookups must each
        // use the backend qualifier their bindings were declared with.
        ProfileService profileService = (ProfileService) scope.a(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null);
        dq.b_2 settingQualifier = BackendQualifiers.settingQualifier;
        // The trailing null and mask 8 fall back to the default for the last constructor parameter.
        return new ProfileWebImpl(json, profileService, (Setting) scope.a(Reflection.getOrCreateKotlinClass(Setting.class), settingQualifier, null), null, 8);
    }
}
