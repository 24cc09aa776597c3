package coroutines

import kotlinx.coroutines.CoroutineDispatcher

/** Gives the dispatcher that blocking work (network, disk) runs on. */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher
}
