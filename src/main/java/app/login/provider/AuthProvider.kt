/*
 * Fetches a product's paid permission as a Result<AuthState>.
 */
package app.login.provider

import app.dialog3.RichPowerProduct
import app.model.AuthState

/**
 * 產品付費權限
 */
interface AuthProvider {
    suspend fun getAuth(product: RichPowerProduct, noCacheTime: Long): Result<AuthState>
}
