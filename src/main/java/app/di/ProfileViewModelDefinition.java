package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.account.AccountViewModel;

import repository.BindCellphoneRepository;

public final class ProfileViewModelDefinition extends j_2 implements p {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    public ProfileViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // Uses the same unqualified BindCellphoneRepository lookup as the verify and profile
        // ViewModels.
        return new AccountViewModel((BindCellphoneRepository) scope.a(v_2.a(BindCellphoneRepository.class), null, null));
    }
}
