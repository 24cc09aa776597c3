/*
 * Holds what the lottery dialogs share. onStart stretches the window to full screen. onViewCreated
 * finds the title and row container, wires the three buttons, and then calls the subclass's bind.
 * Because title and rows are lateinit and set just before bind, a subclass may use them only from
 * bind onward.
 */
package app.lottery

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import analytics3.BigBarcodeColumnClickEvent
import analytics3.BigBarcodeRowClickEvent
import com.privovio.shaogaoinvoice.R
import tracking.Tracker

/**
 * The lottery dialogs' common frame (layout dialog_lottery, full screen): a title, rows, share to
 * LINE, share the app and close; each dialog fills it in [bind].
 */
abstract class LotteryDialog : DialogFragment() {

    protected lateinit var title: TextView
    protected lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_lottery, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent background removes the dialog's default frame, so the full-screen
            // layout shows as drawn.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = view.findViewById<TextView>(R.id.dialog_lottery_tv_title)!!
        rows = view.findViewById<LinearLayout>(R.id.dialog_lottery_ll_rows)!!
        view.findViewById<View>(R.id.dialog_lottery_btn_line)!!.setOnClickListener { shareToLine() }
        view.findViewById<View>(R.id.dialog_lottery_btn_share)!!.setOnClickListener { shareApp() }
        view.findViewById<View>(R.id.dialog_lottery_btn_close)!!.setOnClickListener { close() }
        // Runs last, so a subclass finds the views found and the listeners set, and can hide
        // buttons or replace click listeners.
        bind(view)
    }

    protected abstract fun bind(view: View)

    protected fun addRow(text: String) {
        // Each row is a plain TextView appended in call order, so rows appear in the order bind
        // adds them.
        rows.addView(TextView(requireContext()).apply { this.text = text })
    }

    /** LINE's text-message link with the share message; a toast when LINE is not installed. */
    private fun shareToLine() {
        Tracker.holder.getTracker().track(BigBarcodeColumnClickEvent("line", 0))
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + getString(R.string.share_message))))
        } catch (e: ActivityNotFoundException) {
            // Records the failure as a separate event from the click tracked above, then tells the
            // user LINE is missing.
            Tracker.holder.getTracker().track(BigBarcodeRowClickEvent("line", 0))
            Toast.makeText(context, getString(R.string.line_is_not_installed), Toast.LENGTH_SHORT).show()
        }
    }

    /** The system share sheet with the share message. */
    private fun shareApp() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message))
        startActivity(Intent.createChooser(send, getString(R.string.lottery_share_app)))
    }

    /**
     * Open so that a subclass can log before dismissing, as the no-prize dialog does.
     */
    protected open fun close() = dismiss()
}
