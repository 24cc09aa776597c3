package app.di.feature;

import app.di.core2.CoreUtils;

import app.profile.ProfileApi;
import app.profile.ProfileService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ql.s_2;

/**
 * Declares the ProfileService and ProfileApi singletons. Both are needed here because the
 * ProfileApi factory resolves ProfileService itself.
 */
public final class FeatureModuleDefinition extends Lambda implements Function1 {
    public static final FeatureModuleDefinition INSTANCE = new FeatureModuleDefinition();

    public FeatureModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        bq.a_2 moduleDeclaration = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(moduleDeclaration, "$this$module");
        FeatureServiceProvider featureServiceProvider = FeatureServiceProvider.INSTANCE;
        dq.b_2 rootQualifier = eq.a_2.e;
        s_2 secondaryTypes = s_2.z;
        zp.d_2 bindSingle = CoreUtils.createDefinition(new xp.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProfileService.class), null, featureServiceProvider, 1, secondaryTypes), moduleDeclaration);
        // Modules created at start also keep their singletons for eager creation.
        if (moduleDeclaration.a) {
            moduleDeclaration.c.add(bindSingle);
        }
        FeatureRepositoryProvider featureRepositoryProvider = FeatureRepositoryProvider.INSTANCE;
        // Uses the same root qualifier and secondary types as the ProfileService binding; only the
        // type and the factory differ.
        zp.d_2 bindSingleFeatureWeb = CoreUtils.createDefinition(new xp.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProfileApi.class), null, featureRepositoryProvider, 1, secondaryTypes), moduleDeclaration);
        if (moduleDeclaration.a) {
            moduleDeclaration.c.add(bindSingleFeatureWeb);
        }
        return Unit.INSTANCE;
    }
}
