/*
 * Checks an email and password against the attempt limit and emits an event: direct email
 * credentials when allowed, otherwise account email credentials carrying the same values.
 */
package login

import credentials.Credentials

//region ui event
/**
 * 檢查登入帳號密碼，判斷是否錯誤太多次
 */
//endregion
internal suspend fun LoginViewModel.canLoginWithEmail(email: String, password: String) {
    val canLogin = loginUseCase.validateAccount(
        account = email,
        password = password
    )

    mutableUiEvents.value = if (canLogin)
        Credentials.DirectCredentials.DirectEmailCredentials(
            email,
            password
        )
    else
        Credentials.AccountCredentials.EmailCredentials(
            email,
            password
        )
}
