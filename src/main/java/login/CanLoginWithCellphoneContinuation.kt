/*
 * Checks a phone number and password against the attempt limit and emits an event: direct
 * cellphone credentials when allowed, otherwise account cellphone credentials carrying the same
 * values.
 */
package login

import credentials.Credentials

//region ui event
/**
 * 檢查登入帳號密碼，判斷是否錯誤太多次
 */
//endregion
internal suspend fun LoginViewModel.canLoginWithCellphone(phone: String, password: String) {
    val canLogin = loginUseCase.validateAccount(
        account = phone,
        password = password
    )

    mutableUiEvents.value = if (canLogin)
        Credentials.DirectCredentials.DirectCellphoneCredentials(
            phone,
            password
        )
    else
        Credentials.AccountCredentials.CellphoneCredentials(
            phone,
            password
        )
}
