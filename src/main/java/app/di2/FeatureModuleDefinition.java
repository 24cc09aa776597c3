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
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import invoice.scan.ScanViewModel;
import java.util.List;
import ui.personal.PersonalViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module body for featureModule. It binds twenty-one view-model types, each to one definition
 * object. Several definition names do not match the type they build, so go by the bound class.
 */
public final class FeatureModuleDefinition extends Lambda implements Function1 {
    public static final FeatureModuleDefinition INSTANCE = new FeatureModuleDefinition();

    public FeatureModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module)obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ViewModelDefinitionL launchViewModelDefinition = ViewModelDefinitionL.INSTANCE;
        // Every binding here shares the same qualifier and kind as those in the network module.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List kind = CollectionsKt.emptyList();
        // Unlike the network module, each binding goes through declareDefinition, with no module.a
        // check around it.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LaunchViewModel.class), null, launchViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionO bindViewModelDefinition = ViewModelDefinitionO.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(BindViewModel.class), null, bindViewModelDefinition, Kind.Factory, kind), module);
        InvoiceViewModelDefinition invoiceViewModelDefinition = InvoiceViewModelDefinition.INSTANCE;
        // InvoiceViewModelDefinition provides LoginViewModel, and the next line's
        // ProductViewModelDefinition provides MainViewModel.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, invoiceViewModelDefinition, Kind.Factory, kind), module);
        ProductViewModelDefinition productViewModelDefinition = ProductViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, productViewModelDefinition, Kind.Factory, kind), module);
        GrowViewModelDefinition growViewModelDefinition = GrowViewModelDefinition.INSTANCE;
        // GrowInfoViewModel and GrowthViewModel further down are separate types with separate
        // definitions.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(GrowInfoViewModel.class), null, growViewModelDefinition, Kind.Factory, kind), module);
        ReportViewModelDefinition reportViewModelDefinition = ReportViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ReportViewModel.class), null, reportViewModelDefinition, Kind.Factory, kind), module);
        ScanViewModelDefinition scanViewModelDefinition = ScanViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ScanSettingsViewModel.class), null, scanViewModelDefinition, Kind.Factory, kind), module);
        CartViewModelDefinition cartViewModelDefinition = CartViewModelDefinition.INSTANCE;
        // CartViewModelDefinition provides LotteryViewModel, and OrderViewModelDefinition provides
        // HomeViewModel.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LotteryViewModel.class), null, cartViewModelDefinition, Kind.Factory, kind), module);
        OrderViewModelDefinition orderViewModelDefinition = OrderViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, orderViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionB unlockViewModelDefinition = ViewModelDefinitionB.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(UnlockViewModel.class), null, unlockViewModelDefinition, Kind.Factory, kind), module);
        BannerViewModelDefinition bannerViewModelDefinition = BannerViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(BannerViewModel.class), null, bannerViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionD carrierStyleViewModelDefinition = ViewModelDefinitionD.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(CarrierStyleViewModel.class), null, carrierStyleViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionE growthViewModelDefinition = ViewModelDefinitionE.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(GrowthViewModel.class), null, growthViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionF ratingViewModelDefinition = ViewModelDefinitionF.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RatingViewModel.class), null, ratingViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionG zenleRexViewModelDefinition = ViewModelDefinitionG.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ZenleRexViewModel.class), null, zenleRexViewModelDefinition, Kind.Factory, kind), module);
        InvoiceScanViewModelDefinition invoiceScanViewModelDefinition = InvoiceScanViewModelDefinition.INSTANCE;
        // This ScanViewModel is a different type from ScanSettingsViewModel bound above.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ScanViewModel.class), null, invoiceScanViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionI invoiceUiViewModelDefinition = ViewModelDefinitionI.INSTANCE;
        // ViewModelDefinitionI provides the app.invoice.ui InvoiceViewModel, while
        // InvoiceViewModelDefinition provides LoginViewModel.
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InvoiceViewModel.class), null, invoiceUiViewModelDefinition, Kind.Factory, kind), module);
        HistoryViewModelDefinition historyViewModelDefinition = HistoryViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, historyViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionK personalViewModelDefinition = ViewModelDefinitionK.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PersonalViewModel.class), null, personalViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionM nicknameViewModelDefinition = ViewModelDefinitionM.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(NicknameViewModel.class), null, nicknameViewModelDefinition, Kind.Factory, kind), module);
        ViewModelDefinitionN manualViewModelDefinition = ViewModelDefinitionN.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ManualViewModel.class), null, manualViewModelDefinition, Kind.Factory, kind), module);
        return Unit.INSTANCE;
    }
}
