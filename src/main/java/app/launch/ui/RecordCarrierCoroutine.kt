/*
 * Sends the stored barcode and password as a carrier record request and publishes true only for a
 * successful response with a body. Any thrown failure goes to the view model's error LiveData
 * instead.
 */
package app.launch.ui

import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import retrofit2.Response

class RecordCarrierCoroutine(private val viewModel: LaunchViewModel) {

    suspend operator fun invoke() {
        runCatching {
            val growUseCase = viewModel.growUseCase
            val record = RequestCarrierRecord(viewModel.userUseCase.getBarcode(), viewModel.userUseCase.getPassword())
            val response: Response<*> = growUseCase.networkInterface.growRecordCarrier(record)
            viewModel._isCarrierRecorded.value = response.isSuccessful && response.body() != null
        }.onFailure {
            viewModel._error.value = it
        }
    }
}
