package app.launch.update

/** What the remote update state asks of the installed version (LaunchViewModel.getUpdateStatus). */
sealed class UpdateStatus {
    object Unsupported : UpdateStatus()
    object ForceUpdate : UpdateStatus()
    object InReview : UpdateStatus()
    object SuggestUpdate : UpdateStatus()
    object NoUpdate : UpdateStatus()
}
