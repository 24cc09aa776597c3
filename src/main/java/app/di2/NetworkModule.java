package app.di2;

import app.di.ModuleDsl;
import app.di.core2.CoreUtils;
import app.login.IsLatestPolling;
import app.notification.DynamicLinkParser;
import app.notification.PushNotificationParser;
import app.remoteconfig.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers IsLatestPolling, the push and dynamic-link parsers, and the remote config source.
 */
public final class NetworkModule {
    public static final bq.a_2 module = al.p.t(false, NetworkDefinitions.INSTANCE, 1);

    public static final class NetworkDefinitions extends cm.j_2 implements bm.l_2 {
        public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

        public NetworkDefinitions() {
            super(1);
        }

        @Override
        public Object invoke(Object moduleValue) {
            bq.a_2 module = (bq.a_2) moduleValue;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            BillingClientFactory billingClientFactory = BillingClientFactory.INSTANCE;
            dq.b_2 qualifier = eq.a_2.e;
            ql.s_2 kind = ql.s_2.z;
            // Flag 1 entries are added to module.c only while module.a is true. The two parsers
            // use flag 2 through ModuleDsl.declareDefinition.
            zp.d_2 definition = CoreUtils.createDefinition(new xp.a_2<>(qualifier, cm.v_2.a(IsLatestPolling.class), null, billingClientFactory, 1, kind), module);
            if (module.a) {
                module.c.add(definition);
            }
            FactoryDefinitionI factoryDefinitionI = FactoryDefinitionI.INSTANCE;
            dq.b_2 sharedQualifier;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier = qualifier, cm.v_2.a(PushNotificationParser.class), null, factoryDefinitionI, 2, kind), module);
            AnalyticsDefinition analyticsDefinition = AnalyticsDefinition.INSTANCE;
            ModuleDsl.declareDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(DynamicLinkParser.class), null, analyticsDefinition, 2, kind), module);
            ApplicationDefinition applicationDefinition = ApplicationDefinition.INSTANCE;
            // The entry is keyed by the RemoteConfigSource type but builds a RemoteConfigImpl, so
            // consumers must ask for RemoteConfigSource.
            zp.d_2 definition2 = CoreUtils.createDefinition(new xp.a_2<>(sharedQualifier, cm.v_2.a(RemoteConfigSource.class), null, applicationDefinition, 1, kind), module);
            if (module.a) {
                module.c.add(definition2);
            }
            return pl.n_2.a;
        }
    }
}
