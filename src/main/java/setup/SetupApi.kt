package setup

import kotlinx.coroutines.CoroutineDispatcher
import sms.SmsResult

/** Sends the bind-cellphone SMS code for the member bind input page; [sendSms] runs on [dispatcher]. */
interface SetupApi {
    val dispatcher: CoroutineDispatcher

    suspend fun sendSms(cellphone: String): SmsResult
}
