package app.form

/**
 * The receiver the cellphone forgot-password verify-code view model posts its success in
 * (`with(...)`); it holds nothing.
 */
class FormState
