package logging

import android.util.Log

/** The app's debug log: writes to Logcat under the tag "ShaoGao". */
object Logger {
    private const val TAG = "ShaoGao"

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun error(value: Any?) {
        if (value is Throwable) Log.e(TAG, value.toString(), value) else Log.e(TAG, value.toString())
    }

    @JvmStatic
    fun log(value: Any?) {
        Log.d(TAG, value.toString())
    }
}
