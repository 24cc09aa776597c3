package app.ui.task

import app.ui.handlers.VerifyCodeFragment

/**
 * One second of the verify page's countdown, while [timer] is the page's active one: the code's
 * validity and the wait before a resend each lose a second, the resend button shows it, and the
 * next second is scheduled (the page stops when the code has expired).
 */
class ResendCountdownTask(
    private val timer: VerifyCodeFragment.ResendTimer,
    private val fragment: VerifyCodeFragment,
) : Runnable {
    override fun run() {
        if (!timer.active || fragment.binding == null) return
        fragment.verifyCodeDuration--
        if (fragment.resendInterval > 0) fragment.resendInterval--
        fragment.updateResendButton()
        fragment.startResendCountdown()
    }
}
