package app.dialog3

/** The dialog type of an error code: the LoginErrorType of the same name (its getErrorCategory() the other way). */
fun LoginErrorCode.toErrorType(): LoginErrorType = LoginErrorType.valueOf(name)
