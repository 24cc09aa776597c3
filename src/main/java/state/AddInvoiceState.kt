package state

/** What storing an entered or scanned invoice in the local database did. */
sealed class AddInvoiceState {
    /** Stored as a new invoice. */
    object AddedState : AddInvoiceState()

    /** The same invoice was stored already (same number, same day); it is replaced. */
    object ExistsState : AddInvoiceState()

    /** Nothing new counted: the backend refused it, or the very same entry was stored before. */
    object IdleEvent : AddInvoiceState()
}
