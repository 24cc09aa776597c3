package identity.token

import app.backend.setup.BackendQualifiers
import org.koin.dsl.module

/** The identity SDK's Koin definition: [TokenApi] over the backend's identity provider. */
val identityModule = module {
    single<TokenApi> { IdentityProviderWeb(get(BackendQualifiers.settingQualifier)) }
}
