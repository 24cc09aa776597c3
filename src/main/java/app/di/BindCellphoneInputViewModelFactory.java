package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.bind.listeners.BindCellphoneInputViewModel;
import app.coroutines.CoroutineConfig;
import app.profile.ProfileApi;
import app.sms.GetSmsCodeUseCase;

public final class BindCellphoneInputViewModelFactory extends cm.j_2 implements bm.p {
    public static final BindCellphoneInputViewModelFactory INSTANCE = new BindCellphoneInputViewModelFactory();

    public BindCellphoneInputViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Built here rather than fetched. Only ProfileApi comes from scope.a, and 6 = 2 + 4 marks
        // the nulls in slots 1 and 2.
        GetSmsCodeUseCase getSmsCodeUseCase = new GetSmsCodeUseCase((ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null), null, null, 6);
        // Every call gets its own GetSmsCodeUseCase inside a new CoroutineConfig. The 2 marks its
        // null in slot 1.
        return new BindCellphoneInputViewModel(new CoroutineConfig(getSmsCodeUseCase, null, 2));
    }
}
