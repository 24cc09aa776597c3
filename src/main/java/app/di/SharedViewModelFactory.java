package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.shared.SharedViewModel;

/**
 * Stateless, so the single INSTANCE can back every registration that uses it.
 */
public final class SharedViewModelFactory extends cm.j_2 implements bm.p {
    public static final SharedViewModelFactory INSTANCE = new SharedViewModelFactory();

    public SharedViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new SharedViewModel();
    }
}
