/*
 * Declares a Retrofit service with three suspending HTTP calls under api/v1: posting a carrier
 * record, updating an invoice and fetching a page of invoices. Each call returns a retrofit2
 * Response, so callers check success and read the body themselves.
 */
package app.network

import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface InvoiceCarrierApi {

    /**
     * Returns the raw ResponseBody, so no converter parses this reply into a model.
     */
    @POST("api/v1/Carrier")
    suspend fun postCarrier(
        @Body record: RequestCarrierRecord
    ): Response<ResponseBody>

    @PUT("api/v1/Invoice")
    suspend fun updateInvoice(
        @Body invoice: RequestEInvoice
    ): Response<ResponseInvoiceHeader>

    /**
     * Each argument becomes a query parameter, e.g. year=2024&month=3&pageIndex=0&pageCount=20.
     */
    @GET("api/v1/Invoice")
    suspend fun getInvoices(
        @Query(value = "barcode") barcode: String,
        @Query(value = "year") year: Int,
        @Query(value = "month") month: Int,
        @Query(value = "filterPrized") filterPrized: Boolean,
        @Query(value = "pageIndex") pageIndex : Int,
        @Query(value = "pageCount") pageCount : Int
    ): Response<ResponseInvoices>
}
