package app.di2;

import app.invoice.UserPreferences;
import app.login3.ConfigUseCase;
import app.preference.PreferenceStore;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import cm.j_2;
import cm.v_2;

public final class AccountFactoryDefinition extends j_2 implements p {
    public static final AccountFactoryDefinition INSTANCE = new AccountFactoryDefinition();

    public AccountFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Named for accounts, but builds UserPreferences. The context passed is the same one the
        // service definitions read server URLs from.
        return new UserPreferences((ConfigUseCase)scope.a(v_2.a(ConfigUseCase.class), null, null), (PreferenceStore)scope.a(v_2.a(PreferenceStore.class), null, null), oa_2.d(scope));
    }
}
