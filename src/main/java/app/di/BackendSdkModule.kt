package app.di

import app.backend.setup.BackendQualifiers
import app.cellphone.api.AccountInfoApi
import app.cellphone.api.CellphoneWeb
import app.cellphone.api.CellphoneWebImpl
import app.common.api.CommonWeb
import app.login.api.SignUpWeb
import backend.forgotpassword.ForgotPasswordWeb
import identity.token.IdentityProviderWeb
import identity.token.TokenApi
import forgotpassword.api.ForgotPasswordApi
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The backend SDK's webs in the graph (the SDK's own Koin modules are not to be had), over the
 * backend [com.privovio.backend2.base.model.setting.Setting]: [TokenApi] (identity: token refresh,
 * session polling, logout, the login providers), the member-profile web [CommonWeb] and the
 * login library's account-info web [CellphoneWeb] (both read by the member-profile cache), and the
 * login pages' sign-up and forgot-password webs (the entitlement web is CoreModuleHolder's).
 */
object BackendSdkModule {
    @JvmField
    val module = module {
        single<TokenApi> { IdentityProviderWeb(get(BackendQualifiers.settingQualifier)) }
        single { CommonWeb(get(BackendQualifiers.settingQualifier)) }
        single<CellphoneWeb> {
            CellphoneWebImpl(get<Retrofit>(BackendQualifiers.retrofitQualifier).create(AccountInfoApi::class.java),
                get(BackendQualifiers.settingQualifier), get(BackendQualifiers.gsonQualifier))
        }
        single<app.login.api.AuthApi> { SignUpWeb(get(BackendQualifiers.settingQualifier)) }
        single { ForgotPasswordWeb(get(BackendQualifiers.settingQualifier)) } bind ForgotPasswordApi::class
    }
}
