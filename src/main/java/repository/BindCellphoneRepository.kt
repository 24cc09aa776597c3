/*
 * Wraps the profile API's phone-binding calls (send SMS code, check code, link phone, convert
 * guest) and turns their results into Result values. Each method first normalizes the phone
 * number, rewriting a leading "09" or "9" with the country prefix, then calls one ProfileApi
 * endpoint on ioDispatcher. Failures are rethrown as LoginException with a LoginErrorType chosen
 * from the ApiException code. Because that throw happens inside runCatching, callers always get a
 * Result and never an exception from these methods. Methods share no state beyond the injected
 * API, so they can be called in any order.
 */
package repository

import country.CountryPrefix
import app.dialog3.LoginErrorType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.LoginException
import login.VerifyCodeInfo
import network.ApiException
import app.profile.ProfileApi

/**
 * Every method switches to ioDispatcher before touching the network; it defaults to Dispatchers.IO
 * but can be replaced through the constructor.
 */
class BindCellphoneRepository(
    private val profileWeb: ProfileApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * 帳號綁定手機門號
     */
    suspend fun accountLinkCellphone(countryCode: String, phoneNumber: String, memberId: String): Result<Boolean> =
        withContext(ioDispatcher) {
            // The LoginException thrown from onFailure below is caught here and returned as
            // Result.failure, as is any exception from building CountryPrefix.
            runCatching {
                var realPhoneNumber = phoneNumber
                // Lazy, so CountryPrefix is only constructed when one of the when branches reads
                // it; a number such as "812" never builds one.
                val countryPrefix = lazy {
                    CountryPrefix(countryCode)
                }
                // 將手機號碼中的 09 或 9 換成國碼加 9
                when {
                    // Only the leading "09" is rewritten: with prefix text P, "0912090" becomes
                    // "P912090".
                    phoneNumber.startsWith("09") -> realPhoneNumber =
                        phoneNumber.replaceFirst("09", "${countryPrefix.value}9")
                    // A number starting with 9 gets the prefix in front, so "912" becomes "P912".
                    // Any other number is sent unchanged.
                    phoneNumber.startsWith("9") -> realPhoneNumber = "${countryPrefix.value}$phoneNumber"
                }
                // A successful call always yields true; both failure paths throw, so onFailure
                // never returns a value.
                profileWeb.linkPhone(realPhoneNumber, memberId).fold(
                    onSuccess = { true },
                    onFailure = { exception ->
                        if (exception is ApiException) {
                            val errorType = when (exception.code) {
                                -1 -> LoginErrorType.SERVER_ERROR
                                // For this endpoint, code 3 means a wrong verify code; -1, every
                                // other code and failures that are not ApiException all become
                                // SERVER_ERROR.
                                3 -> LoginErrorType.VERIFY_CODE_WRONG
                                else -> LoginErrorType.SERVER_ERROR
                            }
                            throw LoginException(errorType)
                        }
                        throw LoginException(LoginErrorType.SERVER_ERROR)
                    }
                )
            }
        }

    /**
     * 將訪客轉成會員
     */
    suspend fun convertGuestBySms(countryCode: String, phoneNumber: String, verifyCode: String, memberId: String): Result<Boolean> =
            withContext(ioDispatcher) {
                // Same normalization as accountLinkCellphone; only the phone number is rewritten,
                // and verifyCode and memberId are passed to the API untouched.
                runCatching {
                    var realPhoneNumber = phoneNumber
                    val countryPrefix = lazy {
                        CountryPrefix(countryCode)
                    }
                    // 將手機號碼中的 09 或 9 換成國碼加 9
                    when {
                        // "09" is tested before "9", and the two cases never overlap, so exactly
                        // one rewrite or none applies.
                        phoneNumber.startsWith("09") -> realPhoneNumber =
                            phoneNumber.replaceFirst("09", "${countryPrefix.value}9")
                        phoneNumber.startsWith("9") -> realPhoneNumber = "${countryPrefix.value}$phoneNumber"
                    }
                    profileWeb.convertGuestBySms(realPhoneNumber, verifyCode, memberId).fold(
                        onSuccess = { true },
                        onFailure = { exception ->
                            if (exception is ApiException) {
                                // Every ApiException code, -1 included, maps to SERVER_ERROR here,
                                // so callers cannot distinguish guest-conversion failures by error
                                // type.
                                val errorType = when (exception.code) {
                                    -1 -> LoginErrorType.SERVER_ERROR
                                    else -> LoginErrorType.SERVER_ERROR
                                }
                                throw LoginException(errorType)
                            }
                            throw LoginException(LoginErrorType.SERVER_ERROR)
                        }
                    )
                }
            }

    /**
     * 取得綁定手機的驗證碼
     */
    suspend fun getBindCellphoneVerifyCode(
        countryCode: String,
        phoneNumber: String,
    ): Result<VerifyCodeInfo> =
        withContext(ioDispatcher) {
            runCatching {
                var realPhoneNumber = phoneNumber
                val countryPrefix = lazy {
                    CountryPrefix(countryCode)
                }
                // 將手機號碼中的 09 或 9 換成國碼加 9
                when {
                    phoneNumber.startsWith("09") -> realPhoneNumber =
                        phoneNumber.replaceFirst("09", "${countryPrefix.value}9")
                    phoneNumber.startsWith("9") -> realPhoneNumber = "${countryPrefix.value}$phoneNumber"
                }
                // On success, a fixed VerifyCodeInfo is returned whatever the response contains.
                profileWeb.sendVerificationSms(realPhoneNumber).fold(
                    onSuccess = { VerifyCodeInfo(100, 100) },
                    onFailure = { exception ->
                        if (exception is ApiException) {
                            // Codes are interpreted per endpoint: here 3 means the mobile is
                            // already registered, while the link and check methods read 3 as a
                            // wrong verify code.
                            val errorType = when (exception.code) {
                                9001 -> LoginErrorType.WRONG_FORMAT
                                3 -> LoginErrorType.ALREADY_REGISTRY_MOBILE
                                4 -> LoginErrorType.GET_VERIFYCODE_FAILED
                                5 -> LoginErrorType.SEND_LETTER_FAILED
                                else -> LoginErrorType.SERVER_ERROR
                            }
                            throw LoginException(errorType)
                        }
                        throw LoginException(LoginErrorType.SERVER_ERROR)
                    }
                )
            }
        }

    /**
     * 驗證綁手機的簡碼是否正確
     */
    suspend fun verifyBindCellphoneCode(countryCode: String, phoneNumber: String, verifyCode: String): Result<Boolean> =
        withContext(ioDispatcher) {
            // Same normalization as the other methods, so the number checked here matches the one
            // the SMS code was sent to when the caller passes the same input.
            runCatching {
                var realPhoneNumber = phoneNumber
                val countryPrefix = lazy {
                    CountryPrefix(countryCode)
                }
                // 將手機號碼中的 09 或 9 換成國碼加 9
                when {
                    phoneNumber.startsWith("09") -> realPhoneNumber =
                        phoneNumber.replaceFirst("09", "${countryPrefix.value}9")
                    phoneNumber.startsWith("9") -> realPhoneNumber = "${countryPrefix.value}$phoneNumber"
                }
                // A successful check gives true; only code 3 is reported as VERIFY_CODE_WRONG, and
                // anything else becomes SERVER_ERROR.
                profileWeb.checkCodeSms(realPhoneNumber, verifyCode).fold(
                    onSuccess = { true },
                    onFailure = { exception ->
                        if (exception is ApiException) {
                            val errorType = when (exception.code) {
                                -1 -> LoginErrorType.SERVER_ERROR
                                3 -> LoginErrorType.VERIFY_CODE_WRONG
                                else -> LoginErrorType.SERVER_ERROR
                            }
                            throw LoginException(errorType)
                        }
                        throw LoginException(LoginErrorType.SERVER_ERROR)
                    }
                )
            }
        }
}
