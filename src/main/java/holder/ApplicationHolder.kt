package holder

import android.app.Application

/** The running Application, kept for code that has no Context of its own (the backend's SettingInterceptor). */
open class ApplicationHolder : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmField
        var instance: ApplicationHolder? = null
    }
}
