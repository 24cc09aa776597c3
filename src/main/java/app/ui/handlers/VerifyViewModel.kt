package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login3.ConfigUseCase
import app.dialog3.LoginErrorType
import kotlinx.coroutines.launch
import model.BindCellphoneException
import livedata.MutableEventLiveData
import model.VerifyData
import org.koin.core.context.GlobalContext
import repository.BindCellphoneRepository

class VerifyViewModel(private val repository: BindCellphoneRepository) : ViewModel() {

    /**
     * The event streams are created on first access.
     */
    private val statusLazy by lazy { MutableEventLiveData<LoginErrorType>() }

    private val statusState: MutableEventLiveData<LoginErrorType>
        get() = statusLazy

    private val messageLazy by lazy { MutableEventLiveData<Boolean>() }

    private val verifyLazy by lazy { MutableLiveData<VerifyData>() }

    /**
     * Success publishes the VerifyData. A BindCellphoneException publishes its error type, and any
     * other failure publishes nothing.
     */
    fun reSendGetVerifyCode(cellphone: String, password: String) {
        viewModelScope.launch {
            repository.getBindCellphoneVerifyCode(cellphone, password).also {
                val error = it.exceptionOrNull()

                if (error == null) {
                    val bind = it.getOrThrow()
                    verifyLazy.value = bind
                    return@launch
                }

                if (error is BindCellphoneException) {
                    statusState.value = error.errorType
                }
            }
        }
    }

    fun verifyCode(cellphone: String, password: String, code: String) {
        viewModelScope.launch {
            // 檢查是否為遊客登入
            val isGuest = GlobalContext.get().get<ConfigUseCase>()
                .getPreferences().getBoolean("isGuestLogin", false)

            // The guest flag is read on every call. A missing preference counts as a regular
            // member.
            val result = if (isGuest) {
                // 遊客：使用 verifyBindCellphoneCode
                repository.verifyBindCellphoneCode(cellphone, password, code)
            } else {
                // 正式會員：使用 accountLinkCellphone
                repository.accountLinkCellphone(cellphone, password, code)
            }

            result.also {
                val error = it.exceptionOrNull()
                if (error == null) {
                    val isVerify = it.getOrThrow()
                    // A call that succeeds but returns false is reported as a wrong verify code.
                    if (isVerify) {
                        messageLazy.value = isVerify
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
