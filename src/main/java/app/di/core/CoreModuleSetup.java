package app.di.core;

import bm.l_2;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import pl.n_2;

import ql.s_2;

import app.di.core2.CoreUtils;

import notification.web.NotificationService;
import notification.web.NotificationWebDefinitionKey;

public final class CoreModuleSetup extends j_2 implements l_2 {
    public static final CoreModuleSetup INSTANCE = new CoreModuleSetup();

    public CoreModuleSetup() {
        super(1);
    }

    @Override // bm.l_2
    public final Object invoke(Object receiver) {
        bq.a_2 module = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The null qualifier here matters: ViewModelRepositoryDefinition asks for
        // NotificationService without one.
        RemoteServiceDefinition remoteServiceDefinition = RemoteServiceDefinition.INSTANCE;
        dq.b_2 rootQualifier = eq.a_2.e;
        s_2 secondaryTypes = s_2.z;
        zp.d_2 remoteServiceFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(NotificationService.class), null, remoteServiceDefinition, 1, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.a) {
            module.c.add(remoteServiceFactory);
        }
        ViewModelRepositoryDefinition repositoryDefinition = ViewModelRepositoryDefinition.INSTANCE;
        // The key type is NotificationWebDefinitionKey.class, while the definition returns
        // NotificationWebImpl. Callers must ask by the key type, not the implementation.
        zp.d_2 repositoryFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(NotificationWebDefinitionKey.class), null, repositoryDefinition, 1, secondaryTypes), module);
        if (module.a) {
            module.c.add(repositoryFactory);
        }
        return n_2.a;
    }
}
