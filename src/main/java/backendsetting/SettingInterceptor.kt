package backendsetting

import android.app.Application
import com.privovio.backend2.base.model.setting.Setting
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The backend Retrofit's call adapter factory: before a backend call is first made it gives the
 * [Setting] the running app's version (read from the [Application]'s package), which the trace
 * context header and the request bodies send; the calls themselves are adapted by Retrofit's own
 * adapters.
 */
class SettingInterceptor(private val setting: Setting, private val application: Application) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (setting.appVersion.isEmpty()) {
            val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
            if (!versionName.isNullOrEmpty()) setting.appVersion = versionName
        }
        return null
    }
}
