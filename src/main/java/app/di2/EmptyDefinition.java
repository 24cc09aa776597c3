/*
 * Kotlin function with no arguments that does nothing and returns Unit. ReLoginCallback passes it
 * to AutoLoginTask.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyDefinition extends Lambda implements Function0 {
    public static final EmptyDefinition INSTANCE = new EmptyDefinition();

    public EmptyDefinition() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
