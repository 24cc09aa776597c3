package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import backend.forgotpassword.ForgotPasswordWeb;

import usecase.cellphonereset.ResetCellphonePasswordUseCase;

/**
 * Supplies the ResetCellphonePasswordUseCase that SettingViewModelDefinition asks for. Only
 * ForgotPasswordWeb comes from the scope.
 */
public final class BackendFactoryDefinition extends j_2 implements p {
    public static final BackendFactoryDefinition INSTANCE = new BackendFactoryDefinition();

    public BackendFactoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new ResetCellphonePasswordUseCase((ForgotPasswordWeb) scope.a(v_2.a(ForgotPasswordWeb.class), null, null), null, null, 6);
    }
}
