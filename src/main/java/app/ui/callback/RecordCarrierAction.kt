package app.ui.callback

import com.privovio.shaogaoinvoice.model.network.model.request.RequestCarrierRecord
import network.util.parse
import logging.Logger

/**
 * Any Throwable is caught, so loading is reset to false on every path.
 */
internal suspend fun LoginViewModel.recordCarrier() {
    _loadingFlag.updateState(true)
    try {
        val response = growUseCase.networkInterface.postCarrierRecord(
            RequestCarrierRecord(
                userId = userUseCase.getUserId(),
                authorization = userUseCase.getUserToken()
            )
        )
        // A 2xx status with an empty body still counts as failure; failures are only logged here,
        // not sent to errorFlag.
        if (response.isSuccessful && response.body() != null) {
            _successFlag.updateState(true)
        } else {
            Logger.log(response.errorBody()?.string()?.parse())
        }
    } catch (t: Throwable) {
        _errorFlag.updateState(t)
    }

    _loadingFlag.updateState(false)
}
