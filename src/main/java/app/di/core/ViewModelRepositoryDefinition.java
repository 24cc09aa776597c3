package app.di.core;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;

import app.backend.setup.BackendQualifiers;

import hk.i_2;

import notification.web.NotificationService;
import notification.web.NotificationWebImpl;

/**
 * Builds the object registered under NotificationWebDefinitionKey.class.
 */
public final class ViewModelRepositoryDefinition extends j_2 implements p {
    public static final ViewModelRepositoryDefinition INSTANCE = new ViewModelRepositoryDefinition();

    public ViewModelRepositoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Unqualified lookup, matching how CoreModuleSetup declares NotificationService.
        NotificationService notificationService = (NotificationService) scope.a(v_2.a(NotificationService.class), null, null);
        // i_2 and Setting are taken with their qualifiers, so other bindings of those types are
        // not picked.
        i_2 json = (i_2) scope.a(v_2.a(i_2.class), BackendQualifiers.gsonQualifier, null);
        Setting setting = (Setting) scope.a(v_2.a(Setting.class), BackendQualifiers.settingQualifier, null);
        // Constructor order differs from lookup order: json comes first, then service, then
        // setting.
        return new NotificationWebImpl(json, notificationService, setting, null, 8);
    }
}
