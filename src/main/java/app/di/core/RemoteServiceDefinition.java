package app.di.core;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.backend.setup.BackendQualifiers;

import iq.z_2;

import notification.web.NotificationService;

/**
 * Builds the value CoreModuleSetup registers under NotificationService.class with no qualifier.
 */
public final class RemoteServiceDefinition extends j_2 implements p {
    public static final RemoteServiceDefinition INSTANCE = new RemoteServiceDefinition();

    public RemoteServiceDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The z_2 lookup must pass retrofitQualifier.
        return (NotificationService) ((z_2) scope.a(v_2.a(z_2.class), BackendQualifiers.retrofitQualifier, null)).b(NotificationService.class);
    }
}
