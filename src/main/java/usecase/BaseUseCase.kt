package usecase

import apitask.ApiCallback
import apitask.Cancelable
import apitask.ResultListener
import app.model2.ErrorResponse
import app.network.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * A use case: [execute] does the work. Started with a listener it runs in the background and hands
 * its outcome to [callback] on the main thread: the value (a Result is unwrapped), the server's
 * error answer, or the exception.
 */
abstract class BaseUseCase<I, O> : KoinComponent, Cancelable<I, O> {

    @JvmField
    var callback: ApiCallback? = null

    private var job: Job? = null

    abstract suspend fun execute(input: I): O

    fun execute(input: I, listener: ResultListener) {
        job = CoroutineScope(Dispatchers.Main).launch {
            val outcome = runCatching { execute(input) }.mapCatching { if (it is Result<*>) it.getOrThrow() else it }
            val callback = callback ?: return@launch
            when (val error = outcome.exceptionOrNull()) {
                null -> callback.onSuccess(outcome.getOrNull())
                is ApiException -> callback.onError(ErrorResponse.ErrorBody(error.code, error.message ?: ""))
                is Exception -> callback.onFail(error)
                else -> throw error
            }
        }
        listener.onStart(this)
    }

    override fun cancel() {
        job?.cancel()
    }
}
