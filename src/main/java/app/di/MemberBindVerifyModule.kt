package app.di

import app.ui.handlers.VerifyViewModel
import org.koin.dsl.module

/**
 * The member bind verify page's view model (app.ui.handlers.VerifyViewModel, built by
 * ArgViewModelDefinition) for the graph the Application starts. KoinModules declares it too, with the
 * guest bind's account, profile and shared view models; once the Application starts KoinModules, this
 * module goes.
 */
object MemberBindVerifyModule {
    @JvmField
    val module = module {
        factory { parameters -> ArgViewModelDefinition.INSTANCE.invoke(this, parameters) as VerifyViewModel }
    }
}
