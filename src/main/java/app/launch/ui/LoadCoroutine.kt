package app.launch.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launch work past the update gate, in the view model's scope: a logged-in member's carrier is
 * recorded, then the single-session polling runs on beside the screens that follow.
 */
class LoadCoroutine(
    private val viewModel: LaunchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.userUseCase.isLoggedIn()) return
        RecordCarrierCoroutine(viewModel)()
        scope.launch { IsLatestPollingCoroutine(viewModel)() }
    }
}
