package app.invoice

import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import retrofit2.Response

/** [InvoiceRemoteDataSource.fetchInvoices] in the suspend form its Kotlin callers use. */
suspend fun InvoiceRemoteDataSource.fetchInvoices(
    barcode: String, year: Int, month: Int, filterPrized: Boolean, page: Int, pageSize: Int
): Response<ResponseInvoices> = networkInterface.getInvoices(barcode, year, month, filterPrized, page, pageSize)
