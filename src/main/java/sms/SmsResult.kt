package sms

/** What asking for the bind SMS code gave: the formatted number it went to, or why it failed. */
data class SmsResult(val cellphone: String? = null, val error: Throwable? = null)
