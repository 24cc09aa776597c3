package app.di;

import aaid.AaidSaver;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import app.login3.ConfigUseCase;

/**
 * 建立 AaidSaver 單例
 */
public final class ServiceProviderCreator extends cm.j_2 implements bm.p {
    public static final ServiceProviderCreator instance = new ServiceProviderCreator();

    /**
     * Builds the AaidSaver that ServiceModuleDefinition registers as AaidTask. ConfigUseCase is
     * requested with no key.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 single = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AaidSaver(oa_2.d(single), (ConfigUseCase) single.a(cm.v_2.a(ConfigUseCase.class), null, null));
    }

    public ServiceProviderCreator() {
        super(2);
    }
}
