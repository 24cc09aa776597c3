/*
 * Builds a cancelable AlertDialog from up to four optional string arguments: a title, a message,
 * and positive and negative button labels.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class MessageDialogFragment : DialogFragment() {

    companion object {
        /** argument key **/
        private const val TITLE_ID_KEY = "title"
        private const val MESSAGE_ID_KEY = "message"
        private const val POSITIVE_TEXT_KEY = "positionText"
        private const val NEGATIVE_TEXT_KEY = "negativeText"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments Bundle every value is null, and each null part is left out of the
        // builder.
        val title = arguments?.getString(TITLE_ID_KEY)
        val message = arguments?.getString(MESSAGE_ID_KEY)
        val positionText = arguments?.getString(POSITIVE_TEXT_KEY)
        val negativeText = arguments?.getString(NEGATIVE_TEXT_KEY)
        val builder = AlertDialog.Builder(context)
            .setCancelable(true)
        // 設定標題
        title?.let { builder.setTitle(it) }
        // 設定內容
        message?.let { builder.setMessage(it) }
        // 設定按鈕文字與執行動作
        positionText?.let { builder.setPositiveButton(it, DialogOkListener(this)) }
        // As with the positive button, the negative button is added only when its label argument
        // is present, and both listeners receive this fragment.
        negativeText?.let { builder.setNegativeButton(it, DialogCancelListener(this)) }
        return builder.create()
    }
}
