package usecase

/**
 * Held by the login page's view model (login.LoginViewModel); its one job, keeping what was typed
 * over the saved account, runs inlined in login.FormattingTextWatcher.
 */
class LotteryUseCase
