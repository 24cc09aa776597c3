/*
 * Builds a plain alert dialog titled with the invoice number, whose message lists seller, date,
 * amount, any prize and each item, one per line.
 */
package header

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.privovio.shaogaoinvoice.R
import java.text.DecimalFormat

/** 發票明細對話框：賣方、日期、金額、中獎資訊與商品明細（參數 ARG_HEADER）。 */
class HeaderDetailDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val header = requireArguments().getParcelable<CloudInvoiceHeader>("ARG_HEADER")!!
        val lines = mutableListOf(
            getString(R.string.invoice_detail_seller, header.sellerName, header.sellerBan),
            header.date,
            getString(R.string.yuan, DecimalFormat("#,###").format(header.amount))
        )
        // Only an invoice with prize info gets this line. A missing prize amount shows as 0, and
        // "#,###" turns 1234 into "1,234".
        header.prizeInfo?.let { lines.add("${it.prizeTypeName} ${getString(R.string.yuan, DecimalFormat("#,###").format(it.prizeAmount ?: 0))}") }
        header.items.forEach { lines.add(getString(R.string.invoice_detail_item, it.description, it.unitPrice, it.quantity, it.amount)) }
        return AlertDialog.Builder(requireContext())
            .setTitle(header.number)
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
