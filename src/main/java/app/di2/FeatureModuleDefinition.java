package app.di2;

import app.banana.ui.GrowthViewModel;
import app.banner.BannerViewModel;
import app.carrier.style.CarrierStyleViewModel;
import app.di.ModuleDsl;
import app.grow.GrowInfoViewModel;
import app.history.HistoryViewModel;
import app.home.HomeViewModel;
import app.invoice.ui.InvoiceViewModel;
import app.launch.ui.LaunchViewModel;
import app.lottery.ready.LotteryViewModel;
import manual.ManualViewModel;
import app.nickname.NicknameViewModel;
import app.rating.RatingViewModel;
import app.report.ReportViewModel;
import app.settings.ScanSettingsViewModel;
import app.ui.bind.BindViewModel;
import app.ui.callback.LoginViewModel;
import ui.main.MainViewModel;
import app.unlock.ui.UnlockViewModel;
import banana.ZenleRexViewModel;
import bm.l_2;
import bq.a_2;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;
import dq.b_2;
import invoice.scan.ScanViewModel;
import ql.s_2;
import ui.personal.PersonalViewModel;

/**
 * Module body for featureModule. It binds twenty-one view-model types, each to one definition
 * object. Several definition names do not match the type they build, so go by the bound class.
 */
public final class FeatureModuleDefinition extends j_2 implements l_2 {
    public static final FeatureModuleDefinition INSTANCE = new FeatureModuleDefinition();

    public FeatureModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        a_2 module = (a_2)obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LaunchViewModelDefinition launchViewModelDefinition = LaunchViewModelDefinition.INSTANCE;
        // Every binding here shares the same qualifier and kind as those in the network module.
        b_2 qualifier = eq.a_2.e;
        s_2 kind = s_2.z;
        // Unlike the network module, each binding goes through declareDefinition, with no module.a
        // check around it.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(LaunchViewModel.class), null, launchViewModelDefinition, 2, kind), module);
        BindViewModelDefinition bindViewModelDefinition = BindViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(BindViewModel.class), null, bindViewModelDefinition, 2, kind), module);
        InvoiceViewModelDefinition invoiceViewModelDefinition = InvoiceViewModelDefinition.INSTANCE;
        // InvoiceViewModelDefinition provides LoginViewModel, and the next line's
        // ProductViewModelDefinition provides MainViewModel.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(LoginViewModel.class), null, invoiceViewModelDefinition, 2, kind), module);
        ProductViewModelDefinition productViewModelDefinition = ProductViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(MainViewModel.class), null, productViewModelDefinition, 2, kind), module);
        GrowViewModelDefinition growViewModelDefinition = GrowViewModelDefinition.INSTANCE;
        // GrowInfoViewModel and GrowthViewModel further down are separate types with separate
        // definitions.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(GrowInfoViewModel.class), null, growViewModelDefinition, 2, kind), module);
        ReportViewModelDefinition reportViewModelDefinition = ReportViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(ReportViewModel.class), null, reportViewModelDefinition, 2, kind), module);
        ScanViewModelDefinition scanViewModelDefinition = ScanViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(ScanSettingsViewModel.class), null, scanViewModelDefinition, 2, kind), module);
        CartViewModelDefinition cartViewModelDefinition = CartViewModelDefinition.INSTANCE;
        // CartViewModelDefinition provides LotteryViewModel, and OrderViewModelDefinition provides
        // HomeViewModel.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(LotteryViewModel.class), null, cartViewModelDefinition, 2, kind), module);
        OrderViewModelDefinition orderViewModelDefinition = OrderViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(HomeViewModel.class), null, orderViewModelDefinition, 2, kind), module);
        UnlockViewModelDefinition unlockViewModelDefinition = UnlockViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(UnlockViewModel.class), null, unlockViewModelDefinition, 2, kind), module);
        BannerViewModelDefinition bannerViewModelDefinition = BannerViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(BannerViewModel.class), null, bannerViewModelDefinition, 2, kind), module);
        CarrierStyleViewModelDefinition carrierStyleViewModelDefinition = CarrierStyleViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(CarrierStyleViewModel.class), null, carrierStyleViewModelDefinition, 2, kind), module);
        GrowthViewModelDefinition growthViewModelDefinition = GrowthViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(GrowthViewModel.class), null, growthViewModelDefinition, 2, kind), module);
        RatingViewModelDefinition ratingViewModelDefinition = RatingViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(RatingViewModel.class), null, ratingViewModelDefinition, 2, kind), module);
        ZenleRexViewModelDefinition zenleRexViewModelDefinition = ZenleRexViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(ZenleRexViewModel.class), null, zenleRexViewModelDefinition, 2, kind), module);
        InvoiceScanViewModelDefinition invoiceScanViewModelDefinition = InvoiceScanViewModelDefinition.INSTANCE;
        // This ScanViewModel is a different type from ScanSettingsViewModel bound above.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(ScanViewModel.class), null, invoiceScanViewModelDefinition, 2, kind), module);
        InvoiceUiViewModelDefinition invoiceUiViewModelDefinition = InvoiceUiViewModelDefinition.INSTANCE;
        // InvoiceUiViewModelDefinition provides the app.invoice.ui InvoiceViewModel, while
        // InvoiceViewModelDefinition provides LoginViewModel.
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(InvoiceViewModel.class), null, invoiceUiViewModelDefinition, 2, kind), module);
        HistoryViewModelDefinition historyViewModelDefinition = HistoryViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(HistoryViewModel.class), null, historyViewModelDefinition, 2, kind), module);
        PersonalViewModelDefinition personalViewModelDefinition = PersonalViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(PersonalViewModel.class), null, personalViewModelDefinition, 2, kind), module);
        NicknameViewModelDefinition nicknameViewModelDefinition = NicknameViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(NicknameViewModel.class), null, nicknameViewModelDefinition, 2, kind), module);
        ManualViewModelDefinition manualViewModelDefinition = ManualViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new xp.a_2<>(qualifier, v_2.a(ManualViewModel.class), null, manualViewModelDefinition, 2, kind), module);
        return pl.n_2.a;
    }
}
