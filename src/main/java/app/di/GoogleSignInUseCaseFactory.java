package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login.googlesignin.GoogleSignInUseCaseImpl;

public final class GoogleSignInUseCaseFactory extends cm.j_2 implements bm.p {
    public static final GoogleSignInUseCaseFactory INSTANCE = new GoogleSignInUseCaseFactory();

    public GoogleSignInUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing comes from scope. The only argument is a null in slot 0, marked by the trailing
        // 1.
        return new GoogleSignInUseCaseImpl(null, 1);
    }
}
