package dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.privovio.shaogaoinvoice.R
import manual.ManualFragment

/**
 * Asks for the invoice's total amount when its random code is left empty, and answers with the
 * int "amount" as the fragment result under ManualFragment.TAG (an empty field answers 0).
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val amount = EditText(requireContext()).apply {
            id = R.id.et_amount
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.amount_hint)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.amount_title)
            .setView(amount)
            .setPositiveButton(R.string.amount_confirm) { _, _ ->
                parentFragmentManager.setFragmentResult(
                    ManualFragment.TAG,
                    bundleOf("amount" to (amount.text.toString().toIntOrNull() ?: 0))
                )
            }
            .setNegativeButton(R.string.amount_cancel, null)
            .create()
    }
}
