package app.di2

import app.home.HomeViewModel
import app.launch.ui.LaunchViewModel
import app.lottery.ready.LotteryViewModel
import app.ui.callback.LoginViewModel
import app.unlock.ui.UnlockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.main.MainViewModel

/**
 * The bindings of featureModule (FeatureModuleDefinition) that the main screen needs, through the
 * same definitions: the launch screen's LaunchViewModel, the login screen's LoginViewModel, its MainViewModel, and the view models of what its start opens, the lottery
 * page's LotteryViewModel and the unlock dialog's UnlockViewModel, and the home tab's HomeViewModel. FeatureModuleDefinition waits for
 * LoginViewModel (G05) and PersonalViewModel (G17); once it is in, featureModule takes the place of
 * this module.
 */
object FeatureModuleInBuild {
    @JvmField
    val module = module {
        viewModel { ViewModelDefinitionL.INSTANCE.invoke(this, it) as LaunchViewModel }
        viewModel { InvoiceViewModelDefinition.INSTANCE.invoke(this, it) as LoginViewModel }
        viewModel { ProductViewModelDefinition.INSTANCE.invoke(this, it) as MainViewModel }
        viewModel { CartViewModelDefinition.INSTANCE.invoke(this, it) as LotteryViewModel }
        viewModel { ViewModelDefinitionB.INSTANCE.invoke(this, it) as UnlockViewModel }
        viewModel { OrderViewModelDefinition.INSTANCE.invoke(this, it) as HomeViewModel }
    }
}
