package app.unlock.ui

/** What became of archiving the unlocked styles. */
sealed class UnlockState {
    object Success : UnlockState()
    object Failure : UnlockState()
}
