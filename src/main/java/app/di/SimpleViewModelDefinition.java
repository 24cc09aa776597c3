package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;

import ui.flowsuccess.FlowSuccessViewModel;

/**
 * Takes nothing from the scope or parameters. Each call returns a new FlowSuccessViewModel.
 */
public final class SimpleViewModelDefinition extends j_2 implements p {
    public static final SimpleViewModelDefinition INSTANCE = new SimpleViewModelDefinition();

    public SimpleViewModelDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new FlowSuccessViewModel();
    }
}
