package databinding

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import login.ui.ToolbarBinding

/** The views of the guest bind's password page (layout visit_bind_fragment_registry_cellphone_password). */
class RegistryCellphonePasswordBinding(
    val root: ConstraintLayout,
    val cellphonePasswordAgainEditTextTopGuideline: Guideline,
    val cellphonePasswordEditTextTopGuideline: Guideline,
    val nextStepButton: Button,
    val passwordAgainErrorInfoTextView: TextView,
    val passwordAgainInputInfoTextView: TextView,
    val passwordErrorInfoTextView: TextView,
    val passwordInputInfoTextView: TextView,
    val rootLayout: ConstraintLayout,
    val registryFullLeftGuideline: Guideline,
    val registryFullRightGuideline: Guideline,
    val registryPasswordAgainEditText: EditText,
    val registryPasswordEditText: EditText,
    val sendRequestButtonTopGuideline: Guideline,
    val toolbarInclude: ToolbarBinding,
)
