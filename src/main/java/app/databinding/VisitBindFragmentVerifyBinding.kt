package app.databinding

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import login.ui.ToolbarBinding

/** The views of the guest bind's verify page (layout visit_bind_fragment_verify), as the page binds them. */
class VisitBindFragmentVerifyBinding(
    val verifyRootLayout: ConstraintLayout,
    val reSendVerifyCodeButton: Button,
    val sendRequestButton: Button,
    val sendRequestButtonTopGuideLine: Guideline,
    val successLeftGuideline: Guideline,
    val successRightGuideline: Guideline,
    val toolbarInclude: ToolbarBinding,
    val verifyAccountTextView: TextView,
    val verifyCodeEditText: EditText,
    val verifyCodeEditTextTopGuideline: Guideline,
    val verifyCodeInputInfoTextView: TextView,
    val verifyEditTextBackgroundTextView: TextView,
    val verifyInputGroup: Group,
    val verifyMessageInfoTextView: TextView,
    val verifyMessageInfoTopGuideline: Guideline,
    val root: ConstraintLayout,
)
