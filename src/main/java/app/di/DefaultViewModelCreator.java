package app.di;

import kotlin.jvm.internal.Intrinsics;
import defaultmessage.DefaultViewModel;

/**
 * 基本的ViewModel
 */
public final class DefaultViewModelCreator extends cm.j_2 implements bm.p {
    public static final DefaultViewModelCreator instance = new DefaultViewModelCreator();

    /**
     * Takes nothing from the container. Each call returns a new DefaultViewModel, which backs the
     * cellphone sign-up MessageViewModel entry.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        fq.a_2 viewModel = (fq.a_2) obj;
        cq.a_2 it = (cq.a_2) obj2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DefaultViewModel();
    }

    public DefaultViewModelCreator() {
        super(2);
    }
}
