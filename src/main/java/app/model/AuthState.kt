package app.model

/**
 * 某產品的權限狀態：沒有權限時鎖住
 */
data class AuthState(val isLocked: Boolean)
