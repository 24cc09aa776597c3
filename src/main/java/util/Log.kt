package util

import logging.Logger

/** Writes this value (a server answer, or an error with its stack) to the app's debug log. */
fun Any?.log() = if (this is Throwable) Logger.error(this) else Logger.log(this)
