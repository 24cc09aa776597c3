package login

/** The bind calls' failure: the login library's exception, with the dialog type to show. */
typealias LoginException = exception.LoginException2
