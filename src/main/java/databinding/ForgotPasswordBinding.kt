package databinding

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.tabs.TabLayout
import login.ui.ToolbarBinding

/**
 * View binding of fragment_forgorpassword_almevia (the forgot-password page), in the order its
 * views are found by ForgotPasswordFragment.onCreateView.
 */
class ForgotPasswordBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val countryCodeSpinner: AppCompatSpinner,
    @JvmField val cellphoneEditGroup: Group,
    @JvmField val divideLineView: TextView,
    @JvmField val editTextTopGuideline: Guideline,
    @JvmField val forgotPasswordCellphoneEditText: AppCompatEditText,
    @JvmField val forgotPasswordCellphoneEditTextBackgroundTextView: TextView,
    @JvmField val forgotPasswordEmailEditText: AppCompatEditText,
    @JvmField val pageBackgroundView: ConstraintLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val infoMessageTopGuideline: Guideline,
    @JvmField val pageInfoTextView: TextView,
    @JvmField val sendRequestButton: Button,
    @JvmField val sendRequestButtonTopGuideline: Guideline,
    @JvmField val toolbarInclude: ToolbarBinding,
    @JvmField val typingTypeTabTopGuideline: Guideline
)
