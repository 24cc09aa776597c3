package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.profile.ProfileApi;

import repository.BindCellphoneRepository;

public final class ProfileDefinition extends j_2 implements p {
    public static final ProfileDefinition INSTANCE = new ProfileDefinition();

    public ProfileDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ProfileModuleSetup registers this unqualified BindCellphoneRepository. AccountViewModel,
        // ProfileViewModel and VerifyViewModel all look it up.
        return new BindCellphoneRepository((ProfileApi) scope.a(v_2.a(ProfileApi.class), null, null), null, 2);
    }
}
