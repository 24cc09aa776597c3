package app.di2;

import app.notification.PushNotificationParser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a PushNotificationParser. It takes nothing from the scope, so the params are not read.
 */
public final class FactoryDefinitionI extends cm.j_2 implements bm.p {
    public static final FactoryDefinitionI INSTANCE = new FactoryDefinitionI();

    public FactoryDefinitionI() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PushNotificationParser();
    }
}
