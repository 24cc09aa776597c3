package app.ui.callback

import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import network.util.parse
import logging.Logger

/**
 * Any Throwable is caught, so loading is reset to false on every path.
 */
internal suspend fun LoginViewModel.recordCarrier() {
    loadingFlag.value = true
    try {
        val response = growUseCase.networkInterface.growRecordCarrier(
            RequestCarrierRecord(
                barcode = userUseCase.getBarcode(),
                verifyCode = userUseCase.getPassword()
            )
        )
        // A 2xx status with an empty body still counts as failure; failures set successFlag false
        // and are logged, not sent to errorFlag.
        if (response.isSuccessful && response.body() != null) {
            successFlag.value = true
        } else {
            successFlag.value = false
            Logger.log(response.errorBody()?.string()?.parse())
        }
    } catch (t: Throwable) {
        errorFlag.value = t
    }

    loadingFlag.value = false
}
