/*
 * Resets the shared polling object's running flag to false, then starts it again.
 */
package app.launch.ui

class IsLatestPollingCoroutine(private val viewModel: LaunchViewModel) {

    suspend operator fun invoke() {
        val isLatestPolling = viewModel.isLatestPolling
        isLatestPolling.running = false
        isLatestPolling.start()
    }
}
