/*
 * Keeps authorization records from the auth service in a memory cache keyed by product and subject
 * id, and answers status questions from it. getAuthFromService must run first to fill the cache,
 * and every read or write of the cache happens inside one Mutex. The product listing drops locked
 * entries and groups subject ids by product; for example, unlocked (A,1), (A,2) and (B,3) give
 * {A=[1,2], B=[3]}.
 */
package app.auth2

import app.dialog3.PlatformType
import app.dialog3.RichPowerProduct
import app.model.AuthState as Authorization
import app.login.provider.AuthProvider as IAuthService
import com.privovio.backend2.base.model.setting.Setting
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

class AuthManager(
    private val setting: Setting,
    private val service: IAuthService
) {
    /**
     * Holds one entry per product and subject pair, so a later fetch for the same pair replaces
     * the earlier one.
     */
    private val cache = mutableMapOf<CacheKey, Authorization>()
    private val mutex = Mutex()

    /**
     * 從服務取得權限後更新cache
     */
    suspend fun getAuthFromService(
        type: RichPowerProduct,
        subjectId: Long
    ): Result<Unit> {
        // The service call runs before the lock is taken, so a slow fetch does not hold up cache
        // readers.
        val result = service.getAuth(type, subjectId)
        return if (result.isSuccess) {
            runCatching {
                val auth = result.getOrThrow()
                val cacheKey = CacheKey(type, subjectId)
                mutex.withLock {
                    cache[cacheKey] = auth
                }
            }
        } else {
            // Reached only when the result is a failure, so the service's exception is passed on
            // unchanged.
            Result.failure(result.exceptionOrNull()!!)
        }
    }


    /**
     * 從cache取得權限
     */
    suspend fun getAllAuthFromCache(): Map<Pair<RichPowerProduct, Long>, Authorization> {
        return mutex.withLock {
            // Builds a new map while holding the lock, so callers get a copy keyed by Pair instead
            // of the live cache.
            cache.mapKeys {
                Pair(it.key.type, it.key.subjectId)
            }
        }
    }

    /**
     * 從本地cache取的使用者有效期限
     * 與平台類型
     */
    suspend fun getAuthTypeAndExpiredTime(): Pair<PlatformType, Date> {
        return mutex.withLock {
            // Only the MOBILE_PAID entry for this app's own id decides the status.
            val cacheKey = CacheKey(RichPowerProduct.MOBILE_PAID, setting.appId.toLong())
            cache[cacheKey]?.let { authorization ->
                if (authorization.isFree) {
                    Pair(PlatformType.FREE, Date(authorization.expiredDate))
                } else {
                    Pair(
                        PlatformType.MOBILE,
                        Date(authorization.expiredDate)
                    )
                }

            } ?: run {
                // With no entry cached, the status is UNKNOWN and the date is the epoch.
                Pair(PlatformType.UNKNOWN, Date(0L))
            }
        }
    }

    /** The member's paid status and its expiry (the presenter's name of [getAuthTypeAndExpiredTime]). */
    suspend fun getMemberStatus(): Pair<PlatformType, Date> = getAuthTypeAndExpiredTime()

    /** The products granted, each with the groups it was granted for (from the cache). */
    suspend fun getProductPermissions(): Map<RichPowerProduct, List<Long>> =
        getAllAuthFromCache().filterValues { !it.isLocked }.keys.groupBy({ it.first }, { it.second })

    private data class CacheKey(
        val type: RichPowerProduct,
        val subjectId: Long
    )
}
