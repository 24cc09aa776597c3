/*
 * Drives a bind screen through three network calls, each launched in viewModelScope and reported
 * to the UI only through LiveData. refresh fetches a captcha image for the stored uuid, moneyLogin
 * sends account, ticket and captcha and saves the returned login details in userUseCase, and
 * recordCarrier sends the stored barcode and password. Each call raises its own loading flag,
 * posts a result or a Throwable, then lowers the flag. All three calls post unexpected exceptions
 * to the one shared error stream.
 */
package app.ui.bind

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.InvoiceNetworkHolder
import app.invoice.InvoiceRemoteDataSource
import app.invoice.UserPreferences
import app.login.IsLatestPolling
import app.model.ApiErrorModel
import app.model.LoadResult
import app.model.LoginResult
import app.model.MoneyLoginModel
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseMoneyError
import util.ResponseBodyUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.TimeoutException
import java.net.SocketTimeoutException

class BindViewModel(private val bindUseCase: InvoiceNetworkHolder,
                    private val userUseCase: UserPreferences,
                    private val invoiceUseCase: InvoiceRemoteDataSource,
                    private val gson: Gson,
                    isLatestPolling: IsLatestPolling) : ViewModel(){

    @JvmField
    var retryCount = 0

    /**
     * Each private mutable holder is exposed only as a read-only LiveData, so only this class
     * posts values.
     */
    private val _captchaLoading = MutableLiveData<Boolean>()
    val captchaLoading: LiveData<Boolean> = _captchaLoading

    private val _captcha = MutableLiveData<LoadResult>()
    val captcha: LiveData<LoadResult> = _captcha

    private val _loginLoading = MutableLiveData<Boolean>()
    val loginLoading: LiveData<Boolean> = _loginLoading

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    private val _recordCarrierLoading = MutableLiveData<Boolean>()
    val recordCarrierLoading: LiveData<Boolean> = _recordCarrierLoading

    private val _carrierRecorded = MutableLiveData<Boolean>()
    val carrierRecorded: LiveData<Boolean> = _carrierRecorded

    /**
     * Shared by all three calls, so an observer cannot tell from the value alone which call
     * failed.
     */
    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    fun refresh(){
        viewModelScope.launch {
            // The flag is set before the try and cleared after the catch, so it drops back to
            // false whether the request succeeds, fails or throws.
            _captchaLoading.value = true
            try {
                val response = bindUseCase.networkInterface.getMoneyLoginCaptcha(userUseCase.getUuid())
                val body = response.body()
                if (response.isSuccessful && body != null){
                    val inputStream = body.source().inputStream()
                    // The image is decoded straight from the response body stream, without first
                    // reading it into a byte array.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    _captcha.value = LoadResult.LoadSuccess(bitmap )
                    inputStream.close()
                }else{
                    // A non-2xx status or an empty body is reported as LoadEmpty, not through
                    // error.
                    _captcha.value = LoadResult.LoadEmpty.instance
                }
            } catch (error: Throwable) {
                _error.value = error
            }
            _captchaLoading.value = false
        }
    }

    fun moneyLogin(account: String,
                   ticket: String,
                   captcha: String){
        viewModelScope.launch {
            _loginLoading.value = true
            try {
                // 登入
                val response = bindUseCase.networkInterface.moneyLogin(account, ticket, captcha, userUseCase.getUuid())
                val body = response.body()
                if (response.isSuccessful && body != null){
                    // The third constructor argument is always null here, and the rest are copied
                    // from the response body.
                    val data = MoneyLoginModel(
                        body.accessToken,
                        body.barcodeString,
                        null,
                        body.mobilePhoneNumber,
                        body.email,
                        body.isEmailVerified,
                        body.loginPath,
                        body.publicCarrierId,
                        body.statusCode,
                        body.ttl,
                        body.userId
                    )
                    // Runs before LoginSuccess is posted, so the saved values are written ahead of
                    // the success notice.
                    userUseCase.saveLoginInfo(
                        data.accessToken,
                        data.barcodeString,
                        data.mobilePhoneNumber,
                        ticket,
                        data.email)
                    // Business Process OK
                    _loginResult.value = LoginResult.LoginSuccess(data)
                }else{
                    // http error from Business
                    val error = gson.fromJson(
                        response.errorBody()?.let { ResponseBodyUtils.read(it.byteStream()) },
                        ResponseMoneyError::class.java)
                    response.errorBody()?.byteStream()?.close()
                    // For example, a 500 response with no parsable body gives ApiErrorModel(500,
                    // response.message()).
                    val errorModel = if (error != null) ApiErrorModel(error.statusCode, error.message) else ApiErrorModel(response.code(), response.message())
                    _loginResult.value = LoginResult.LoginFailure(errorModel)
                }
            } catch (e: Throwable) {
                // Process down
                if (e is TimeoutException || e is SocketTimeoutException){
                    // Timeouts are treated as a failed login, a fixed 409 whose message reports a
                    // wrong captcha, instead of going to error.
                    _loginResult.value = LoginResult.LoginFailure(ApiErrorModel(409, "驗證碼錯誤"))
                } else {
                    // Any other exception, including a failed JSON parse above, goes to the shared
                    // error stream.
                    _error.value = e
                }
            }
            _loginLoading.value = false
        }
    }

    fun recordCarrier(){
        viewModelScope.launch {
            _recordCarrierLoading.value = true
            try {
                // Takes no parameters and reads the barcode and password from userUseCase for the
                // request.
                val response = invoiceUseCase.networkInterface.invoiceRecordCarrier(RequestCarrierRecord(userUseCase.getBarcode(), userUseCase.getPassword()))
                // Success only requires a non-null body, and its content is never read.
                if (response.isSuccessful && response.body() != null){
                    _carrierRecorded.value = true
                } else{
                    // On failure carrierRecorded turns false and the response is logged.
                    _carrierRecorded.value = false
                    Logger.error(response)
                }
            } catch (error: Throwable){
                _error.value = error
            }
            // Cleared after both the result and the catch paths, the same way as the other loading
            // flags.
            _recordCarrierLoading.value = false
        }
    }
}
