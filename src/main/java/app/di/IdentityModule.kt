package app.di

import app.backend.setup.BackendQualifiers
import identity.token.IdentityProviderWeb
import identity.token.TokenApi
import org.koin.dsl.module

/**
 * The identity SDK's part of the graph (the SDK's own Koin module is not to be had): [TokenApi],
 * asked for by the token refresh, the session polling, logout and the login providers, is
 * [IdentityProviderWeb] over the backend [com.privovio.backend2.base.model.setting.Setting].
 */
object IdentityModule {
    @JvmField
    val module = module {
        single<TokenApi> { IdentityProviderWeb(get(BackendQualifiers.settingQualifier)) }
    }
}
