/*
 * Two-argument Kotlin function that takes a LoginErrorType and a LoginApiAction, ignores both and
 * returns Unit. ReLoginCallback hands it to AutoLoginTask.
 */
package app.di2;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpDefinition extends Lambda implements Function2 {
    public static final NoOpDefinition INSTANCE = new NoOpDefinition();

    public NoOpDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object errorTypeValue, Object actionValue) {
        // The casts throw for any other types, and the checks below throw on null, even though the
        // values are then discarded.
        LoginErrorType errorType = (LoginErrorType) errorTypeValue;
        LoginApiAction loginApiAction = (LoginApiAction) actionValue;
        Intrinsics.checkNotNullParameter(errorType, "$noName_0");
        Intrinsics.checkNotNullParameter(loginApiAction, "$noName_1");
        return Unit.INSTANCE;
    }
}
