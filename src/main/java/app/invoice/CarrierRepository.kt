package app.invoice

import app.network.Network
import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The member's e-invoice carrier at the app's invoice server (the personal tab's carrier).
 */
interface CarrierRepository {
    suspend fun recordCarrier(record: RequestCarrierRecord): Response<ResponseBody>
}

/**
 * [CarrierRepository] over the [Network] facade: the carrier is recorded at the invoice host.
 */
class InvoiceNetworkService(private val network: Network) : CarrierRepository {
    override suspend fun recordCarrier(record: RequestCarrierRecord): Response<ResponseBody> =
        network.invoiceRecordCarrier(record)
}
