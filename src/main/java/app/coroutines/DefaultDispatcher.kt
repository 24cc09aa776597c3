package app.coroutines

import app.source.DualProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** IO for network and disk work first, Default for computation second. */
class DefaultDispatcher : DualProvider {
    override fun getPrimary(): CoroutineDispatcher = Dispatchers.IO

    override fun getSecondary(): CoroutineDispatcher = Dispatchers.Default
}
