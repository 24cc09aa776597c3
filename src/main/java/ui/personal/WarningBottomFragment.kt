package ui.personal

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A warning's texts and what runs on its answer (true: [ok], false: [cancel]). */
data class WarningFragmentJSONObject(
    val title: String,
    val message: String,
    val cancel: String,
    val ok: String,
    val callback: (Boolean) -> Unit,
)

/** Asks to confirm a step (e.g. logout) and hands the answer to the warning's callback. */
class WarningBottomFragment : DialogFragment() {

    private var warning: WarningFragmentJSONObject? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The callback does not outlive a re-creation of the dialog; such a dialog closes unanswered.
        val warning = warning ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        return AlertDialog.Builder(requireContext())
            .setTitle(warning.title)
            .setMessage(warning.message)
            .setNegativeButton(warning.cancel) { _, _ -> warning.callback(false) }
            .setPositiveButton(warning.ok) { _, _ -> warning.callback(true) }
            .create()
    }

    companion object {
        val TAG: String = WarningBottomFragment::class.java.simpleName

        fun newInstance(warning: WarningFragmentJSONObject) = WarningBottomFragment().apply { this.warning = warning }
    }
}
