package app.di2;

import app.invoice.CarrierRepository;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;
import app.profile.ProfileApi;
import ui.personal.PersonalViewModel;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

/**
 * Creates PersonalViewModel. The Application comes first, followed by UserPreferences,
 * CarrierRepository, ProfileApi and IsLatestPolling, in constructor order.
 */
public final class ViewModelDefinitionK extends cm.j_2 implements bm.p {
    public static final ViewModelDefinitionK INSTANCE = new ViewModelDefinitionK();

    public ViewModelDefinitionK() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        return new PersonalViewModel(oa_2.c(scope), (UserPreferences) scope.a(cm.v_2.a(UserPreferences.class), null, null), (CarrierRepository) scope.a(cm.v_2.a(CarrierRepository.class), null, null), (ProfileApi) scope.a(cm.v_2.a(ProfileApi.class), null, null), (IsLatestPolling) scope.a(cm.v_2.a(IsLatestPolling.class), null, null));
    }
}
