package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import profile.model.VerifyInfo;

import repository.BindCellphoneRepository;

import app.ui.handlers.VerifyViewModel;

public final class ArgViewModelDefinition extends j_2 implements p {
    public static final ArgViewModelDefinition INSTANCE = new ArgViewModelDefinition();

    public ArgViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The caller must pass a VerifyInfo as the first value, index 0, when requesting this
        // ViewModel. A different type or order fails here.
        VerifyInfo verifyInfo = (VerifyInfo) params.a(0, v_2.a(VerifyInfo.class));
        return new VerifyViewModel((BindCellphoneRepository) scope.a(v_2.a(BindCellphoneRepository.class), null, null), verifyInfo);
    }
}
