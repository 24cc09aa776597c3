package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.common.api.CommonWeb;
import app.login3.ConfigUseCase;
import data.provider.CommonDataProvider;

public final class CommonDataProviderFactory extends cm.j_2 implements bm.p {
    public static final CommonDataProviderFactory INSTANCE = new CommonDataProviderFactory();

    public CommonDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both arguments come from scope.a, keyed by class literal with a null qualifier, in the
        // order the CommonDataProvider constructor takes them.
        return new CommonDataProvider((ConfigUseCase) scope.a(cm.v_2.a(ConfigUseCase.class), null, null), (CommonWeb) scope.a(cm.v_2.a(CommonWeb.class), null, null));
    }
}
