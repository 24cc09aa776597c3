package apitask

import android.content.Context
import android.util.Log
import app.model2.ErrorResponse

/**
 * The outcome of a task: its value, an exception, or an error the server answered with.
 * Subclasses call the base for failures, which logs them.
 */
abstract class ApiCallback(val context: Context) {

    abstract fun onSuccess(result: Any?)

    open fun onFail(errorException: Exception) {
        Log.w("ApiCallback", "task failed", errorException)
    }

    open fun onError(error: ErrorResponse.ErrorBody) {
        Log.w("ApiCallback", "server error ${error.code}: ${error.message}")
    }
}
