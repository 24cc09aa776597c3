package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.account.ProfileViewModel;

import app.login3.ConfigUseCase;

import repository.BindCellphoneRepository;

public final class CombinedViewModelDefinition extends j_2 implements p {
    public static final CombinedViewModelDefinition INSTANCE = new CombinedViewModelDefinition();

    public CombinedViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Needs ConfigUseCase from memberProfileModule and BindCellphoneRepository from
        // profileModule, so both modules must be loaded.
        return new ProfileViewModel((ConfigUseCase) scope.a(v_2.a(ConfigUseCase.class), null, null), (BindCellphoneRepository) scope.a(v_2.a(BindCellphoneRepository.class), null, null));
    }
}
