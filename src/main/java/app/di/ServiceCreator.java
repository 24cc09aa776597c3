package app.di;

import aaid.CloudMessageTokenGetter;
import kotlin.jvm.internal.Intrinsics;
import app.login3.ConfigUseCase;

/**
 * 建立 CloudMessageTokenGetter 單例
 */
public final class ServiceCreator extends cm.j_2 implements bm.p {
    public static final ServiceCreator instance = new ServiceCreator();

    /**
     * Builds the CloudMessageTokenGetter that ServiceModuleDefinition registers as AaidProvider.
     * It needs a keyless ConfigUseCase.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 single = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CloudMessageTokenGetter((ConfigUseCase) single.a(cm.v_2.a(ConfigUseCase.class), null, null));
    }

    public ServiceCreator() {
        super(2);
    }
}
