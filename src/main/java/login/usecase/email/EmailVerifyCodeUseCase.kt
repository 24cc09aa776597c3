package login.usecase.email

import app.login.api.AuthApi

/** The name the e-mail registration view models and Koin (Java factories too) give [RequestEmailVerifyCodeUseCase]. */
class EmailVerifyCodeUseCase(signUpRepository: AuthApi) : RequestEmailVerifyCodeUseCase(signUpRepository)
