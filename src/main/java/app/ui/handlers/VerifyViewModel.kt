/*
 * Drives the cellphone bind screen through BindCellphoneRepository: it requests a verification
 * code, then checks the code the user enters. Results reach the UI through three lazily created
 * LiveData holders: the verify data, a one-shot success flag and one-shot error types.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login3.ConfigUseCase
import app.dialog3.LoginErrorType
import kotlinx.coroutines.launch
import login.LoginException as BindCellphoneException
import livedata.MutableEventLiveData
import login.VerifyCodeInfo as VerifyData
import org.koin.core.context.GlobalContext
import repository.BindCellphoneRepository

class VerifyViewModel(private val repository: BindCellphoneRepository, verifyData: VerifyData) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val statusLazy = lazy(StatusFactory.INSTANCE as () -> MutableEventLiveData<LoginErrorType>)

    private val statusState: MutableEventLiveData<LoginErrorType>
        get() = statusLazy.value

    @Suppress("UNCHECKED_CAST")
    val messageLazy = lazy(MessageFactory.INSTANCE as () -> MutableEventLiveData<Boolean>)

    /**
     * Starts with the VerifyData passed to the constructor and is replaced by each successful code
     * request.
     */
    val verifyLazy = lazy { MutableLiveData(verifyData) }

    fun sendVerifyRequest(countryCode: String, cellphone: String) {
        viewModelScope.launch {
            // Only a BindCellphoneException is published as a status; any other failure changes no
            // LiveData.
            repository.getBindCellphoneVerifyCode(countryCode, cellphone).also {
                val error = it.exceptionOrNull()

                if (error == null) {
                    val bind = it.getOrThrow()
                    verifyLazy.value.value = bind
                    return@launch
                }

                if (error is BindCellphoneException) {
                    statusState.value = error.errorType
                }
            }
        }
    }

    fun sendVerifyCode(countryCode: String, cellphone: String, code: String) {
        viewModelScope.launch {
            // 檢查是否為遊客登入
            val isGuest = GlobalContext.get().get<ConfigUseCase>()
                .getPreferences().getBoolean("isGuestLogin", false)

            val result = if (isGuest) {
                // 遊客：使用 verifyBindCellphoneCode
                repository.verifyBindCellphoneCode(countryCode, cellphone, code)
            } else {
                // 正式會員：使用 accountLinkCellphone
                repository.accountLinkCellphone(countryCode, cellphone, code)
            }

            // A true result posts true to the message LiveData, and false is reported as
            // VERIFY_CODE_WRONG. A BindCellphoneException posts its own error type, and other
            // failures post nothing. Setting LiveData values directly works here because
            // viewModelScope runs on the main dispatcher.
            result.also {
                val error = it.exceptionOrNull()
                if (error == null) {
                    val isVerify = it.getOrThrow()
                    if (isVerify) {
                        messageLazy.value.value = isVerify
                        return@launch
                    }
                    statusState.value = LoginErrorType.VERIFY_CODE_WRONG
                } else if (error is BindCellphoneException) {
                    statusState.value = error.errorType
                }
            }
        }
    }

}
