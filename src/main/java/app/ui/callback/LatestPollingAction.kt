/*
 * Sets isLatestPolling.running to false, then calls its start.
 */
package app.ui.callback

internal suspend fun LoginViewModel.latestPollingAction() {
    isLatestPolling.run {
        running = false
        start()
    }
}
