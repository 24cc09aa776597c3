/*
 * Loops while running stays true, asking the token API at most once per interval whether a valid
 * token exists, and calls the callback when the answer is not true. The last check time lives in
 * preferences, so the interval is kept across instances.
 */
package app.login

import android.content.Context
import com.privovio.backend2.base.model.setting.Setting
import identity.token.TokenApi
import app.login3.ConfigUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent.getKoin
import kotlin.math.abs

// 定期檢查目前登入是否仍為最新，否則呼叫 callback
class IsLatestPolling(
    context: Context,
    private val setting: Setting,
    private val identityProvider: TokenApi,
    private val intervalSeconds: Long,
    private val callback: () -> Unit
) {

    var running: Boolean = false

    private val preferences: ConfigUseCase by lazy { getKoin().get<ConfigUseCase>() }

    suspend fun start(): Result<Unit> {
        return runCatching {
            // A second start while one is running returns a failed Result holding
            // IllegalStateException.
            if (running) throw IllegalStateException()
            running = true
            try {
                while (running) {
                    val lastTime: Long = preferences.getPreferences()
                        .getLong("lastTime", 0)
                    val now: Long = System.currentTimeMillis()
                    if (setting.accessToken.originContent.isNotBlank()
                        && setting.accessToken.originContent != "{}"
                        && abs(now - lastTime) >= intervalSeconds * 1000
                    ) {
                        // The time is saved before the call, so a failed request still waits a
                        // full interval.
                        preferences.getPreferences().edit().putLong("lastTime", now).apply()
                        val result = identityProvider.hasValidToken()
                        if (result.isFailure || result.getOrNull() != true) {
                            callback.invoke()
                        }
                    }
                    // With a 60 s interval, checks come about every 60 to 90 s.
                    delay(30 * 1000)
                }
            } finally {
                running = false
            }
        }.onFailure { if (it is CancellationException) throw it }
    }
}
