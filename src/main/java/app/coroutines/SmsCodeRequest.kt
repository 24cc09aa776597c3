@file:JvmName("SmsCodeRequest")

package app.coroutines

import app.sms.GetSmsCodeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import sms.SmsResult

/** Runs [GetSmsCodeUseCase] on [dispatcher]: the formatted number on success, the failure otherwise. */
suspend fun requestSmsCode(useCase: GetSmsCodeUseCase, dispatcher: CoroutineDispatcher, cellphone: String): SmsResult =
    withContext(dispatcher) {
        useCase(cellphone).fold({ SmsResult(cellphone = it) }, { SmsResult(error = it) })
    }
