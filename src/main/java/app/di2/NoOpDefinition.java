package app.di2;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import kotlin.jvm.internal.Intrinsics;

/**
 * A two-argument error callback that ignores the LoginErrorType and LoginApiAction it receives.
 */
public final class NoOpDefinition extends cm.j_2 implements bm.p {
    public static final NoOpDefinition INSTANCE = new NoOpDefinition();

    public NoOpDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object errorTypeValue, Object actionValue) {
        // The casts throw ClassCastException if either argument has another type.
        LoginErrorType errorType = (LoginErrorType) errorTypeValue;
        LoginApiAction loginApiAction = (LoginApiAction) actionValue;
        Intrinsics.checkNotNullParameter(errorType, "$noName_0");
        Intrinsics.checkNotNullParameter(loginApiAction, "$noName_1");
        return pl.n_2.a;
    }
}
