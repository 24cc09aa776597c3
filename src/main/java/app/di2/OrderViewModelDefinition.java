package app.di2;

import app.home.HomeViewModel;
import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import bm.p;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;

public final class OrderViewModelDefinition extends j_2 implements p {
    public static final OrderViewModelDefinition INSTANCE = new OrderViewModelDefinition();

    public OrderViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 parameters = (cq.a_2) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Builds HomeViewModel. BasketFactoryDefinition builds the NetworkHolder type requested
        // here.
        return new HomeViewModel((UserPreferences)scope.a(v_2.a(UserPreferences.class), null, null), (NetworkHolder)scope.a(v_2.a(NetworkHolder.class), null, null));
    }
}
