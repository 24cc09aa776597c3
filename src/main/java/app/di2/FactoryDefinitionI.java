package app.di2;

import app.notification.PushNotificationParser;

import cg.na_2;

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
        na_2.k(scope, "$this$factory");
        na_2.k(params, "it");
        return new PushNotificationParser();
    }
}
