package app.di;

import bm.p;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import cm.j_2;

import app.login3.ConfigUseCase;

public final class AlmeViaDefinition extends j_2 implements p {
    public static final AlmeViaDefinition INSTANCE = new AlmeViaDefinition();

    public AlmeViaDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The value comes from the companion getInstance with the context, not from a constructor
        // call.
        return ConfigUseCase.Companion.getInstance(oa_2.d(scope));
    }
}
