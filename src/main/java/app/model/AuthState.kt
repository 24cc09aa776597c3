package app.model

/**
 * 某產品的權限狀態：沒有權限時鎖住
 */
data class AuthState(val isLocked: Boolean, val expiredDate: Long = 0L) {
    /** A locked product is one the member has on the free plan only. */
    val isFree: Boolean get() = isLocked
}
