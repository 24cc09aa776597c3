/*
 * Turns manual entry fields into an invoice query: it joins prefix and number, parses a yyyy/MM/dd
 * date into epoch seconds at local midnight, and calls viewModel.queryInvoice. Any failure is
 * logged and swallowed.
 */
package manual

import logging.Logger
import java.util.Calendar
import java.util.Locale

suspend fun saveInvoiceCoroutine(
    invoice_prefix: String,
    invoice_number: String,
    date: String,
    viewModel: ManualViewModel,
    amount: Int?,
    randomCode: String

) {
    try {
        val invoice = invoice_prefix + invoice_number
        // Fixed offsets 0–4, 5–7 and 8–10 require exactly yyyy/MM/dd; shorter or non-numeric text
        // throws, and the catch below handles it.
        val year: Int = date.substring(0,4).toInt()
        val month: Int = date.substring(5,7).toInt()
        val day: Int = date.substring(8,10).toInt()
        val cal = (Calendar.getInstance(Locale.TAIWAN).clone() as Calendar).apply {
            set(
                year,
                month - 1,
                day,
                0,
                0,
                0
            )
        }

        // set() leaves the milliseconds unchanged, but dividing by 1000 truncates them away.
        val calSecond: Long = cal.timeInMillis / 1000


        viewModel.queryInvoice(invoice, amount, randomCode, calSecond)

    } catch (t: Throwable) {
        Logger.log(t)
    }
}
