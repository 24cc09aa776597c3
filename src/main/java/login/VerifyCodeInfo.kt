package login

/** What a sent SMS code allows: how long (seconds) it stays valid, and the wait before a resend. */
data class VerifyCodeInfo(val verifyCodeDuration: Int, val resendInterval: Int)
