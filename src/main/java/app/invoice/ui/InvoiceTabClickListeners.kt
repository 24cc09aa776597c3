package app.invoice.ui

import android.os.Bundle
import android.view.View
import errors.MissingInstanceException
import tracking.Tracker
import java.util.Calendar
import java.util.Locale

/*
 * The invoice tab's own kinds of two R8-merged listeners that stay out with other screens' branches:
 * app.ui.verify.MenuActionClickListener and SettingsItemClickListener kind 4 (previous / next month).
 * The win list opens through app.account.ActionClickListener kind 2.
 */

/** Logs the month switch (Tracker must be there), then shows [year]/[month] and fetches its headers from page 1. */
private fun InvoiceFragment.switchMonth(change: InvoiceViewModel.() -> Boolean) {
    val tracker = Tracker.instance ?: throw MissingInstanceException(null, 1)
    tracker.firebaseAnalytics?.logEvent("invoice_month_switch", Bundle())
    viewModel.run {
        if (!change()) return
        title.value = "${year}年${month}月"
        page = 1
        hasNextPage = true
        invoiceHeaders.clear()
        getSelectMonthCloudInvoiceHeaders()
    }
}

/** Previous month, wrapping into the previous year; no lower bound. */
class PreviousMonthClickListener(private val fragment: InvoiceFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.switchMonth {
        if (--month == 0) {
            year--
            month = 12
        }
        true
    }
}

/** Next month, wrapping into the next year, only while the shown month is before the current one. */
class NextMonthClickListener(private val fragment: InvoiceFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.switchMonth {
        val now = Calendar.getInstance(Locale.TAIWAN)
        if (year == now.get(Calendar.YEAR) && month == now.get(Calendar.MONTH) + 1) return@switchMonth false
        if (++month == 13) {
            year++
            month = 1
        }
        true
    }
}
