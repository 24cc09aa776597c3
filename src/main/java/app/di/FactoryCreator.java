package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.profile.ProfileApi;
import profiledata.ProfileRepositoryImpl;

/**
 * 建立 ProfileRepositoryImpl
 */
public final class FactoryCreator extends cm.j_2 implements bm.p {
    public static final FactoryCreator instance = new FactoryCreator();

    /**
     * Each call returns a new ProfileRepositoryImpl. ProfileApi is requested with no key and has
     * no entry in AccountModuleDefinition.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 factory = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProfileRepositoryImpl((ProfileApi) factory.a(cm.v_2.a(ProfileApi.class), null, null));
    }

    public FactoryCreator() {
        super(2);
    }
}
