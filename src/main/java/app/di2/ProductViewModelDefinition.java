package app.di2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import ui.main.MainViewModel;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;
import hk.Gson;

public final class ProductViewModelDefinition extends j_2 implements p {
    public static final ProductViewModelDefinition INSTANCE = new ProductViewModelDefinition();

    public ProductViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds MainViewModel. Its Gson comes from the scope's Gson binding, which is separate
        // from the Gson that createRetrofit builds for its converter.
        return new MainViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null), (NetworkHolder)scope.a(v_2.a(NetworkHolder.class), null, null), (Gson)scope.a(v_2.a(Gson.class), null, null));
    }
}
