package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.login3.MemberProfileCache;
import app.profile.ProfileApi;
import app.sms.GetSmsCodeUseCase;
import app.ui.verify.CellphoneVerifyViewModel;
import app.ui.verify.data.CellphoneVerifyRepository;

public final class CellphoneVerifyViewModelFactory extends cm.j_2 implements bm.p {
    public static final CellphoneVerifyViewModelFactory INSTANCE = new CellphoneVerifyViewModelFactory();

    public CellphoneVerifyViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // Callers must pass this String as parameter 0 when requesting the view model. It is read
        // by index 0 and the String class.
        String str = (String) parameters.a(0, cm.v_2.a(String.class));
        // ProfileApi is fetched twice, once for GetSmsCodeUseCase and once for the repository. 6
        // and 8 mark each constructor's own null slots.
        return new CellphoneVerifyViewModel(str, new CellphoneVerifyRepository(new GetSmsCodeUseCase((ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null), null, null, 6), (ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null), (MemberProfileCache) scope.a(cm.v_2.a(MemberProfileCache.class), null, null), null, 8));
    }
}
