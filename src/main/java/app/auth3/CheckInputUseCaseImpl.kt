/*
 * Decides whether a login may proceed by looking up stored attempts for the account and for the
 * password, running on the IO dispatcher unless another one is given.
 */
package app.auth3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.cache.LoginInfoDao

/**
 * [AccountValidator] 實體實作
 */
class CheckInputUseCaseImpl(
    private val attemptStore: LoginInfoDao,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AccountValidator {

    override suspend fun validateAccount(account: String, password: String): Boolean {
        return withContext(dispatcher) {
            val accountAttempts = attemptStore.querySameAccount(account)
            val passwordAttempts = attemptStore.querySamePassword(password)
            // Both numbers must be below 3: for example, 2 and 2 passes, while 3 and 0 fails.
            accountAttempts < 3 && passwordAttempts < 3
        }
    }
}
