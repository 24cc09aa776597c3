package login.usecase.email

/** The name the e-mail registration view models and Koin give [RequestEmailVerifyCodeUseCase]. */
typealias EmailVerifyCodeUseCase = RequestEmailVerifyCodeUseCase
