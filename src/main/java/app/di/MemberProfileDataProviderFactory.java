package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.cellphone.api.CellphoneWeb;
import app.common.api.CommonWeb;
import data.provider.MemberProfileDataProvider;

public final class MemberProfileDataProviderFactory extends cm.j_2 implements bm.p {
    public static final MemberProfileDataProviderFactory INSTANCE = new MemberProfileDataProviderFactory();

    public MemberProfileDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // CommonWeb comes before CellphoneWeb, as the constructor takes them. The trailing 4 sets
        // bit 2 for the null in slot 2.
        return new MemberProfileDataProvider((CommonWeb) scope.a(cm.v_2.a(CommonWeb.class), null, null), (CellphoneWeb) scope.a(cm.v_2.a(CellphoneWeb.class), null, null), null, 4);
    }
}
