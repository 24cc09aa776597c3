/*
 * Builds the busy notice with a not-today checkbox and hands its OK button to
 * BusyCheckBoxClickListener.
 */
package app.login.ui

import android.content.DialogInterface
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import app.invoice.ui.BusyCheckBoxClickListener
import app.invoice.ui.InvoiceFragment
import com.privovio.shaogaoinvoice.R

object Dialogs {
    /** 財政部系統忙碌通知；勾選「今天不再顯示」後今天不再出現 */
    @JvmStatic
    fun showBusyDialog(fragment: InvoiceFragment) {
        val checkBox = CheckBox(fragment.requireContext()).apply { setText(R.string.mof_busy_not_today) }
        val dialog = AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.mof_busy_title)
            .setMessage(R.string.mof_busy_msg)
            .setView(checkBox)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // The button exists only after show(). Setting its listener here replaces the default one
        // that would dismiss the dialog, so the listener closes the dialog itself with the
        // checkbox state.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(BusyCheckBoxClickListener(checkBox, fragment, dialog))
    }
}
