package app.banana.ui

import kotlinx.coroutines.CoroutineScope
import levels.LevelThresholds
import logging.Logger
import zenlerex.ZenleRex
import zenlerex.ZenleRexModel
import kotlin.coroutines.Continuation

/**
 * Loads the growth screen's lists from the member's info: the five growth stages (items) and the
 * other styles (moreItems), each locked above the member's level and marked when it is the home
 * style; pageIndex becomes the level. A failed call posts updateEvent (the server-error dialog).
 */
class FragmentResultBlock(
    private val viewModel: GrowthViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = runCatching { viewModel.growUseCase.networkInterface.getUserInfo() }
            .onFailure { Logger.error(it.message) }.getOrNull()
        val info = response?.body()
        if (response == null || !response.isSuccessful || info == null) {
            viewModel.mutableUpdateEvent.value = Unit
            return
        }
        val home = viewModel.userUseCase.getZenleRex()
        val models = ZenleRex.values().map {
            ZenleRexModel(it, LevelThresholds.minimumInvoices(it), it.index > info.level, it == home)
        }
        viewModel.pageIndex = info.level
        viewModel.mutableItems.value = models.take(GROWTH_STAGES)
        viewModel.mutableMoreItems.value = models.drop(GROWTH_STAGES)
    }

    private companion object {
        /** BANANA01 to BANANA05 are the stages the mascot grows through; the others are styles. */
        const val GROWTH_STAGES = 5
    }
}
