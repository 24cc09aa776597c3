/*
 * Checks sign-up input in a fixed order: password strength, confirmation match, a non-empty code,
 * then phone format. The first failed check returns its exception as Result.failure. Only when
 * every check passes does it call the API's resetPassword.
 */
package signup

import app.auth.error.PasswordFormatException
import app.auth.error.PasswordMismatchException
import app.auth.error.PhoneFormatException
import app.auth.error.RegisterCodeFormatException
import app.login.api.AuthApi
import usecase.CellphoneFormatUseCase
import usecase.PasswordStrengthRestrictionUseCase

/**
 * 輸入驗證碼,新密碼 + 確認新密碼,介面送出
 */

class FinishCellphoneSignUpUseCase(
    private val signUpRepository: AuthApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase(),
    private val passwordStrengthRestrictionUseCase: PasswordStrengthRestrictionUseCase = PasswordStrengthRestrictionUseCase()
) {
    suspend operator fun invoke(
        newPassword: String,
        confirmPassword: String,
        registerCode: String,
        cellphone: String
    ): Result<Unit> {
        // Strength is checked first, so a weak password reports PasswordFormatException even when
        // the two entries differ.
        if(!passwordStrengthRestrictionUseCase(newPassword)){
            return Result.failure(PasswordFormatException())
        }
        if(newPassword != confirmPassword) {
            return Result.failure(PasswordMismatchException())
        }
        if(registerCode.isEmpty()){
            return Result.failure(RegisterCodeFormatException())
        }
        // first: whether the number is valid, second: the formatted number
        val formatCellphoneResult = cellphoneVerifyFormatUseCase(cellphone)
        if(!formatCellphoneResult.first){
            return Result.failure(PhoneFormatException())
        }
        // Sends the formatted number from the pair, not the raw input.
        return signUpRepository.resetPassword(registerCode, formatCellphoneResult.second, newPassword)
    }
}
