/*
 * Implements Network as a thin layer over four Retrofit services, where each method switches to
 * the injected dispatcher and forwards its arguments to one endpoint call. Only uploadImageFile
 * wraps its call in runCatching and returns a Result, after passing the response through
 * parseResponse with the shared Gson. Every other method returns Retrofit's raw Response, so HTTP
 * error codes come back inside it and thrown network exceptions reach the caller. Several method
 * names differ from the endpoints they hit, so the mapping is noted per method.
 */
package app.network

import com.google.gson.Gson
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseMoneyLogin
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUploadImage
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUserInfo

class NetworkImpl(
    private val gson: Gson,
    private val moneyRetrofitService: MoneyApi,
    private val xLabGrowRetrofitService: GrowApi,
    private val xLabImageRetrofitService: ImageApi,
    private val xLabInvoiceRetrofitService: InvoiceCarrierApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Network {

    override suspend fun uploadImageFile(file: MultipartBody.Part): Result<ResponseUploadImage> {
        // Runs on the injected dispatcher, which is Dispatchers.IO unless the caller passes
        // another one, such as a test dispatcher. Every method below does the same.
        return withContext(dispatcher) {
            // Any exception from the request or from parseResponse becomes a failed Result instead
            // of propagating to the caller.
            kotlin.runCatching {
                xLabImageRetrofitService.uploadFile(file = file).parseResponse(gson)
            }
        }
    }

    /**
     * Unlocking a mission is a POST that adds the user to the mission with this id.
     */
    override suspend fun unlockMission(id: Int): Response<ResponseBody> {
        return withContext(dispatcher) {
            xLabGrowRetrofitService.addMissionUser(id = id)
        }
    }

    /**
     * Unlocking a guide archives the given serials through the grow service.
     */
    override suspend fun unlockGuide(serials: RequestSerials): Response<ResponseBody> {
        return withContext(dispatcher) {
            xLabGrowRetrofitService.archiveCarrierRecords(
                requestSerials = serials
            )
        }
    }

    /**
     * Takes the same record type as growRecordCarrier but posts it to the invoice carrier service.
     */
    override suspend fun invoiceRecordCarrier(record: RequestCarrierRecord): Response<ResponseBody> {
        return withContext(dispatcher) {
            xLabInvoiceRetrofitService.postCarrier(
                record = record
            )
        }
    }

    /**
     * Posts the record to api/v1/Carrier on the grow service.
     */
    override suspend fun growRecordCarrier(record: RequestCarrierRecord): Response<ResponseBody> {
        return withContext(dispatcher) {
            xLabGrowRetrofitService.addCarrierRecord(
                requestCarrierRecord = record
            )
        }
    }

    /**
     * Returns the raw body of einv/login-img for the uuid, and the caller decodes it.
     */
    override suspend fun getMoneyLoginCaptcha(uuid: String): Response<ResponseBody> {
        return withContext(dispatcher) {
            moneyRetrofitService.loginImage(
                uuid = uuid,
            )
        }
    }

    override suspend fun moneyLogin(
        mobilePhoneNumber: String,
        password: String,
        captcha: String,
        uuid: String
    ): Response<ResponseMoneyLogin> {
        return withContext(dispatcher) {
            moneyRetrofitService.login(
                mobilePhoneNumber = mobilePhoneNumber,
                password = password,
                captcha = captcha,
                uuid = uuid,
            )
        }
    }

    override suspend fun getInvoices(
        carrierId: String,
        startYear: Int,
        startMonth: Int,
        isAll: Boolean,
        page: Int,
        pageSize: Int,
    ): Response<ResponseInvoices> {
        return withContext(dispatcher) {
            // Arguments are passed by position, so their order must match
            // InvoiceCarrierApi.getInvoices. Four of them are Int, so swapping two would still
            // compile and send wrong values.
            xLabInvoiceRetrofitService.getInvoices(
                carrierId,
                startYear,
                startMonth,
                isAll,
                page,
                pageSize,
            )
        }
    }

    override suspend fun putEInvoice(invoice: RequestEInvoice): Response<ResponseInvoiceHeader> {
        return withContext(dispatcher) {
            xLabInvoiceRetrofitService.updateInvoice(
                invoice = invoice
            )
        }
    }

    override suspend fun getUserInfo(): Response<ResponseUserInfo> {
        return withContext(dispatcher) {
            xLabGrowRetrofitService.getUserInfo()
        }
    }

    /**
     * Opening the app is recorded by the same POST to api/v1/User that adds a user.
     */
    override suspend fun openApp(): Response<ResponseBody> {
        return withContext(dispatcher) {
            xLabGrowRetrofitService.addUser()
        }
    }
}
