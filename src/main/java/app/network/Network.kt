/*
 * Declares the suspend calls to the app's servers and to the e-invoice platform. uploadImageFile
 * alone returns a Result. Every other call hands back the raw Retrofit Response, whose status the
 * caller must check, for example through parseResponse.
 */
package app.network

import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseMoneyLogin
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUploadImage
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUserInfo
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 網路介面: the app's calls to its own servers and to the e-invoice platform.
 */
interface Network {
    suspend fun uploadImageFile(file: MultipartBody.Part): Result<ResponseUploadImage>

    /**
     * This call and the three below return an untyped ResponseBody, so callers get only the status
     * and the raw body.
     */
    suspend fun unlockMission(id: Int): Response<ResponseBody>

    suspend fun unlockGuide(serials: RequestSerials): Response<ResponseBody>

    suspend fun invoiceRecordCarrier(record: RequestCarrierRecord): Response<ResponseBody>

    suspend fun growRecordCarrier(record: RequestCarrierRecord): Response<ResponseBody>

    /**
     * The captcha comes back as an untyped body, which the caller reads itself.
     */
    suspend fun getMoneyLoginCaptcha(uuid: String): Response<ResponseBody>

    suspend fun moneyLogin(
        mobilePhoneNumber: String,
        password: String,
        captcha: String,
        uuid: String
    ): Response<ResponseMoneyLogin>

    suspend fun getInvoices(
        carrierId: String,
        startYear: Int,
        startMonth: Int,
        isAll: Boolean,
        page: Int,
        pageSize: Int,
    ): Response<ResponseInvoices>

    /**
     * Unlike the calls above, this one has a typed body: the invoice header.
     */
    suspend fun putEInvoice(invoice: RequestEInvoice): Response<ResponseInvoiceHeader>

    suspend fun getUserInfo(): Response<ResponseUserInfo>

    suspend fun openApp(): Response<ResponseBody>
}
