package app.di2

import app.lottery.ready.LotteryViewModel
import app.unlock.ui.UnlockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ui.main.MainViewModel

/**
 * The bindings of featureModule (FeatureModuleDefinition) that the main screen needs, through the
 * same definitions: its MainViewModel, and the view models of what its start opens, the lottery
 * page's LotteryViewModel and the unlock dialog's UnlockViewModel. FeatureModuleDefinition waits for
 * LoginViewModel (G05) and PersonalViewModel (G17); once it is in, featureModule takes the place of
 * this module.
 */
object FeatureModuleInBuild {
    @JvmField
    val module = module {
        viewModel { ProductViewModelDefinition.INSTANCE.invoke(this, it) as MainViewModel }
        viewModel { CartViewModelDefinition.INSTANCE.invoke(this, it) as LotteryViewModel }
        viewModel { ViewModelDefinitionB.INSTANCE.invoke(this, it) as UnlockViewModel }
    }
}
