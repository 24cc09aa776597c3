package app.task

import apitask.ApiCallback
import apitask.Cancelable
import apitask.ResultListener
import app.model2.ErrorResponse
import app.network.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * A use case run in the background: [execute] does the work; [load] starts it for callers that
 * want the outcome as callbacks ([resultListener] on the main thread): a value (a [Result]'s
 * success unwrapped) to onSuccess, a server's error answer ([ApiException]) to onError, any other
 * failure to onFail. The listener given to [load] is told of the start and may [cancel] it.
 */
abstract class BackgroundTask<I, O> : KoinComponent, Cancelable<I, O> {

    @JvmField
    var resultListener: ApiCallback? = null

    private var job: Job? = null

    abstract suspend fun execute(input: I): O

    fun load(input: I, listener: ResultListener) {
        job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val outcome = try {
                val value = execute(input)
                if (value is Result<*>) value else Result.success(value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            val callback = resultListener ?: return@launch
            when (val error = outcome.exceptionOrNull()) {
                null -> callback.onSuccess(outcome.getOrNull())
                is ApiException -> callback.onError(ErrorResponse.ErrorBody(error.code, error.message.orEmpty()))
                is Exception -> callback.onFail(error)
                else -> callback.onFail(Exception(error))
            }
        }
        listener.registerTask(this)
    }

    override fun cancel() {
        job?.cancel()
    }
}
