/*
 * Koin definition that creates a PushNotificationParser and uses the scope and parameters only for
 * their null checks. NetworkModule registers it as a factory, so each lookup gets a new parser.
 */
package app.di2;

import app.notification.PushNotificationParser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class FactoryDefinitionI extends Lambda implements Function2 {
    public static final FactoryDefinitionI INSTANCE = new FactoryDefinitionI();

    public FactoryDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        Scope scope = (Scope) scopeValue;
        ParametersHolder params = (ParametersHolder) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // The parser takes no dependencies, so nothing is resolved from the scope.
        return new PushNotificationParser();
    }
}
