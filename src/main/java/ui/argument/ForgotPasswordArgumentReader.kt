package ui.argument

/** Kept by the e-mail forgot-password success view model; it reads its bundle itself (restoreState). */
class ForgotPasswordArgumentReader
