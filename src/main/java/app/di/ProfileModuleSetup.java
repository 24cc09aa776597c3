package app.di;

import bm.l_2;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import pl.n_2;

import ql.s_2;

import app.di.core2.CoreUtils;

import repository.BindCellphoneRepository;

public final class ProfileModuleSetup extends j_2 implements l_2 {
    public static final ProfileModuleSetup INSTANCE = new ProfileModuleSetup();

    public ProfileModuleSetup() {
        super(1);
    }

    @Override // bm.l_2
    public final Object invoke(Object receiver) {
        bq.a_2 module = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ProfileDefinition instance = ProfileDefinition.INSTANCE;
        // Declared without a qualifier, matching the lookups in ProfileViewModelDefinition,
        // CombinedViewModelDefinition and ArgViewModelDefinition.
        zp.d_2 repositoryFactory = CoreUtils.declareDefinition(new xp.a_2(eq.a_2.e, v_2.a(BindCellphoneRepository.class), null, instance, 1, s_2.z), module);
        // Modules created at start keep their singles for eager creation
        if (module.a) {
            module.c.add(repositoryFactory);
        }
        return n_2.a;
    }
}
