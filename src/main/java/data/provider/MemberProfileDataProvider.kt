/*
 * Fetches the member profile and the cellphone account info from two separate web APIs and
 * converts each response into an app model. The two calls are independent and need no particular
 * order. Each runs on the injected dispatcher, which is IO by default, and returns a Result. Null
 * fields in a response fall back to defaults so the models hold no nulls, and failed requests
 * become LoginExceptions tagged with the API action that failed.
 */
package data.provider

import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cellphone.api.CellphoneWeb
import app.common.api.CommonWeb
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import app.model.CellphoneAccountInfo
import exception.LoginException2 as LoginException
import app.model.MemberProfileResult
import app.network.ApiException
import app.login.provider.MemberProfileProvider

class MemberProfileDataProvider(
    private val commonWeb: CommonWeb,
    private val cellphoneWeb: CellphoneWeb,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MemberProfileProvider {
    /**
     * On success this builds MemberProfileResult field by field. For example, a profile with no
     * response code and no channel id gives responseCode -1 and channelId 0, with empty strings
     * and false for the remaining fields.
     */
    override suspend fun getMemberProfileFromService(): Result<MemberProfileResult> =
        withContext(dispatcher) {
            runCatching {
                val memberProfileResponse = commonWeb.getMemberProfile()
                // The failure branch maps ApiException to GET_MEMBERPROFILE_FAILED,
                // UnknownHostException to NETWORK_ERROR and anything else to SERVER_ERROR. It then
                // throws, so runCatching turns the error into a failed Result.
                memberProfileResponse.fold(onSuccess = { profile ->
                    Result.success(
                        MemberProfileResult(
                            responseCode = profile.getResponseCode()?.toInt() ?: -1,
                            channelId = profile.getChannelId() ?: 0,
                            nickName = profile.getNickName() ?: "",
                            email = profile.getEmail() ?: "",
                            imagePath = profile.getImagePath() ?: "",
                            hasBindingFb = profile.getHasBindedFb() ?: false,
                            useFbImage = profile.isUseFbImage() ?: false,
                            fbImage = profile.getFBImage() ?: "",
                            channelImage = profile.getChannelImage() ?: ""
                        )
                    )
                }, onFailure = {
                    val type = when (it) {
                        is ApiException -> LoginErrorType.GET_MEMBERPROFILE_FAILED
                        is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                        else -> LoginErrorType.SERVER_ERROR
                    }
                    throw LoginException(type, LoginApiAction.GET_MEMBER_PROFILE)
                })
            }.getOrElse {
                Result.failure(it)
            }
        }

    override suspend fun getCellPhoneAccountInfo(): Result<CellphoneAccountInfo> =
        withContext(dispatcher) {
            runCatching {
                val accountInfoResult = cellphoneWeb.getAccountInfo()
                // This follows the same pattern as the profile call. A missing register time
                // becomes 0, and the error types switch to GET_ACCOUNT_INFO_FAILED under the
                // GET_ACCOUNT_INFO action.
                accountInfoResult.fold(
                    onSuccess = {
                        Result.success(
                            CellphoneAccountInfo(
                                contactEmail = it.getContactEmail() ?: "",
                                hasBindingAccount = it.getHasBindingAccount() ?: false,
                                hasUnverifiedEmail = it.getHasUnverifiedContactEmail() ?: false,
                                fbMail = it.getFbMail() ?: "",
                                fbUrl = it.getFbUrl() ?: "",
                                cellPhone = it.getCellphone() ?: "",
                                registerTime = it.getRegisterTime()?.toLong() ?: 0
                            )
                        )
                    }, onFailure = {
                        val type = when (it) {
                            is ApiException -> LoginErrorType.GET_ACCOUNT_INFO_FAILED
                            is UnknownHostException -> LoginErrorType.NETWORK_ERROR
                            else -> LoginErrorType.SERVER_ERROR
                        }
                        throw LoginException(type, LoginApiAction.GET_ACCOUNT_INFO)
                    }
                )

            }.getOrElse {
                // Returns the inner Result built by fold on success, or the thrown LoginException
                // as a failure.
                Result.failure(it)
            }
        }
}
