package app.di;

import kotlin.jvm.internal.Intrinsics;

import aaid.AaidProvider;
import app.login3.ConfigUseCase;
import data.provider.NotificationDataProvider;
import notification.web.RemoteApi;

public final class NotificationDataProviderFactory extends cm.j_2 implements bm.p {
    public static final NotificationDataProviderFactory INSTANCE = new NotificationDataProviderFactory();

    public NotificationDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Three dependencies come from scope.a. The trailing 8 is bit 3, marking the null in slot
        // 3, so the two change together.
        return new NotificationDataProvider((ConfigUseCase) scope.a(cm.v_2.a(ConfigUseCase.class), null, null), (AaidProvider) scope.a(cm.v_2.a(AaidProvider.class), null, null), (RemoteApi) scope.a(cm.v_2.a(RemoteApi.class), null, null), null, 8);
    }
}
