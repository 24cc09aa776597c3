package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountViewModel;
import app.account.ProfileViewModel;
import app.shared.SharedViewModel;
import app.ui.handlers.VerifyViewModel;

public final class KoinModuleDefinition extends cm.j_2 implements bm.l_2 {
    public static final KoinModuleDefinition INSTANCE = new KoinModuleDefinition();

    public KoinModuleDefinition() {
        // 1 matches this single-parameter invoke, where the factories pass 2 for their
        // two-parameter invoke.
        super(1);
    }

    /**
     * Registers four view models, each keyed by its class literal under the same root qualifier
     * with no secondary types.
     */
    @Override
    public final Object invoke(Object receiver) {
        bq.a_2 module = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AccountViewModelFactory accountViewModelFactory = AccountViewModelFactory.INSTANCE;
        dq.b_2 rootScopeQualifier = eq.a_2.e;
        ql.s_2 noSecondaryTypes = ql.s_2.z;
        ModuleRegistrar.register(new xp.a_2<>(rootScopeQualifier, cm.v_2.a(AccountViewModel.class), null, accountViewModelFactory, 2, noSecondaryTypes), module);
        VerifyViewModelFactory verifyViewModelFactory = VerifyViewModelFactory.INSTANCE;
        ModuleRegistrar.register(new xp.a_2<>(rootScopeQualifier, cm.v_2.a(VerifyViewModel.class), null, verifyViewModelFactory, 2, noSecondaryTypes), module);
        ProfileViewModelFactory profileViewModelFactory = ProfileViewModelFactory.INSTANCE;
        ModuleRegistrar.register(new xp.a_2<>(rootScopeQualifier, cm.v_2.a(ProfileViewModel.class), null, profileViewModelFactory, 2, noSecondaryTypes), module);
        SharedViewModelFactory sharedViewModelFactory = SharedViewModelFactory.INSTANCE;
        ModuleRegistrar.register(new xp.a_2<>(rootScopeQualifier, cm.v_2.a(SharedViewModel.class), null, sharedViewModelFactory, 2, noSecondaryTypes), module);
        return pl.n_2.a;
    }
}
