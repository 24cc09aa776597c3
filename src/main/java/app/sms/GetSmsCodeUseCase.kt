/*
 * Validates and normalizes a phone number, then asks ProfileApi to send a verification SMS to it,
 * returning the normalized number rather than the input. The work runs on the injected dispatcher,
 * which is Dispatchers.Default unless another is passed.
 */
package app.sms

import app.profile.ProfileApi
import app.auth.error.PhoneFormatException
import usecase.CellphoneFormatUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取得簡訊驗證碼
 */
class GetSmsCodeUseCase(
    private val web: ProfileApi,
    private val cellphoneVerifyFormatUseCase: CellphoneFormatUseCase = CellphoneFormatUseCase(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * 取得手機格式化成功後的號碼
     */
    suspend operator fun invoke(phone: String): Result<String> =
        withContext(dispatcher) {
            runCatching {
                // 先格式化驗證
                val (isValid, regularPhone) = cellphoneVerifyFormatUseCase.format(phone)
                if (!isValid) throw PhoneFormatException()
                // getOrThrow rethrows a send failure so that runCatching turns it into a failed
                // Result, just like an invalid format.
                web.sendVerificationSms(regularPhone).getOrThrow()
                regularPhone
            }
        }
}
