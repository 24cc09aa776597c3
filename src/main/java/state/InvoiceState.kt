package state

/** Validation errors of the manual entry form. */
sealed class InvoiceState {
    /** The letters field is not two capitals A-Z. */
    object TwoUppercaseError : InvoiceState()

    /** The number field is not eight digits. */
    object EightNumbersError : InvoiceState()

    /** The random code is given but is not four digits. */
    object FourNumbersError : InvoiceState()
}
