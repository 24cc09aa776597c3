/*
 * Collects a new password twice for a cellphone number passed in the fragment arguments, checks
 * it, and posts the country code, cellphone, SMS code and password to the view model. Views are
 * bound by hand in onCreateView, styled in onViewCreated from the host's StyleSetting or an inline
 * default, and released in onDestroyView. onResume installs the text watchers, editor listener and
 * a back-press callback on the host, and onPause removes them again. When a confirm result arrives
 * with success or one of two error codes, exitFlow disables that callback and triggers a back
 * press.
 */
package app.account

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.login.dialog.BaseLoginFragment
import com.privovio.shaogaoinvoice.R
import common.applyEditTextBorder
import common.getColorCompat
import common.getColorList
import common.getColorStateList
import common.getProgressColorStateList
import common.isValidCellphone
import app.login3.ConfigUseCase
import databinding.RegistryCellphonePasswordBinding
import login.ui.ToolbarBinding
import host.BackPressHost as FlowHost
import host.StyleSettingProvider
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth2.PasswordStrengthHolder
import style.ButtonStyle
import style.StyleSetting
import ui.setupToolbar
import util.hideKeyboard

/**
 * 註冊手機密碼
 */
internal class RegistryCellphonePasswordFragment : BaseLoginFragment(), TextWatcher {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access below assumes the
     * view exists and throws a NullPointerException otherwise.
     */
    private var binding: RegistryCellphonePasswordBinding? = null
    /**
     * Assigned in onViewCreated; resetPassword and showErrorState read it, so they must not run
     * before the view is created.
     */
    private lateinit var styleSetting: StyleSetting

    /**
     * 國碼.
     */
    private var countryCode: String? = null

    /**
     * 手機.
     */
    @JvmField var cellphone: String? = null

    // 密碼檢查.
    private val passwordValidator: PasswordStrengthHolder by lazy { PasswordStrengthHolder() }

    /**
     * ViewModel
     */
    private val viewModel: ProfileViewModel by viewModel()

    private val apiService: ConfigUseCase by inject()

    override fun onConfirm(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
        // These two codes and any successful result end the flow. Any other failed result,
        // including a null code, leaves the screen as it is.
        when (errorCode) {
            // 註冊完成離開流程 ＋ 重設密碼成功離開流程 ＋ 手機已被註冊導出流程
            LoginErrorCode.CELLPHONE_IS_ALREADY_REGISTRY,
            LoginErrorCode.ALREADY_REGISTRY_MOBILE,
            -> {
                // 離開流程
                exitFlow()
            }
            else -> if (isSuccess) exitFlow()
        }
    }

    fun exitFlow() {
        (activity as? FlowHost)?.currentBackPressHandler()?.let {
            (it as? ToggleCallback)?.enabled = false
        }

        activity?.onBackPressed()
    }

    /**
     * Cancel and dismiss results leave the screen unchanged.
     */
    override fun onCancel(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
    }

    override fun onDismiss(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
    }

    /**
     * Missing arguments leave both values null: a null cellphone makes resetPassword skip
     * validation entirely, and a null country code makes it return before posting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            countryCode = it.getString("argument_country_code_key")
            cellphone = it.getString("argument_cellphone")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment returns the root view itself to the
        // framework.
        val view = inflater.inflate(
            R.layout.visit_bind_fragment_registry_cellphone_password,
            container,
            false
        )

        // 找不到必要的 view 時拋出例外
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val passwordAgainEditTextTopGuideline =
            requireChild<Guideline>(R.id.cellphone_password_again_editText_top_guideline)
        val passwordEditTextTopGuideline =
            requireChild<Guideline>(R.id.cellphone_password_editText_top_guideline)
        val nextStepButton = requireChild<Button>(R.id.next_step_button)
        val passwordAgainErrorInfoTextView =
            requireChild<TextView>(R.id.password_again_error_info_textView)
        val passwordAgainInputInfoTextView =
            requireChild<TextView>(R.id.password_again_input_info_textView)
        val passwordErrorInfoTextView = requireChild<TextView>(R.id.password_error_info_textView)
        val passwordInputInfoTextView = requireChild<TextView>(R.id.password_input_info_textView)
        // The root is passed twice to the binding constructor, as its first and ninth arguments.
        val rootLayout = view as ConstraintLayout
        val registryFullLeftGuideline = requireChild<Guideline>(R.id.registry_full_left_guideline)
        val registryFullRightGuideline = requireChild<Guideline>(R.id.registry_full_right_guideline)
        val registryPasswordAgainEditText =
            requireChild<EditText>(R.id.registry_password_again_editText)
        val registryPasswordEditText = requireChild<EditText>(R.id.registry_password_editText)
        val sendRequestButtonTopGuideline =
            requireChild<Guideline>(R.id.send_request_button_top_guideline)
        // The included toolbar is bound through its own binding class and exposed as
        // toolbarInclude.
        val toolbarView = requireChild<View>(R.id.toolbar_include)
        binding = RegistryCellphonePasswordBinding(
            rootLayout,
            passwordAgainEditTextTopGuideline,
            passwordEditTextTopGuideline,
            nextStepButton,
            passwordAgainErrorInfoTextView,
            passwordAgainInputInfoTextView,
            passwordErrorInfoTextView,
            passwordInputInfoTextView,
            rootLayout,
            registryFullLeftGuideline,
            registryFullRightGuideline,
            registryPasswordAgainEditText,
            registryPasswordEditText,
            sendRequestButtonTopGuideline,
            ToolbarBinding.bind(toolbarView)
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after the view is gone; callbacks that still reach binding!!
        // would throw from here on.
        binding = null
    }

    override fun onPause() {
        // Mirrors onResume: the watcher is removed from both fields and the host's back-press
        // handler cleared, so a paused fragment neither reacts to text nor intercepts back
        // presses.
        binding!!.registryPasswordEditText.removeTextChangedListener(this)
        binding!!.registryPasswordAgainEditText.removeTextChangedListener(this)
        (activity as? FlowHost)?.updateBackPressHandler(null)
        activity?.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        // Registered on every resume; because onPause removes the watcher, it is never attached
        // twice to the same field.
        binding!!.registryPasswordEditText.addTextChangedListener(this)
        binding!!.registryPasswordAgainEditText.addTextChangedListener(this)
        // A new editor action listener for this fragment replaces any earlier one each time the
        // fragment resumes.
        binding!!.registryPasswordAgainEditText.setOnEditorActionListener(
            EditorActionListener(
                this
            )
        )
        // The callback starts enabled and wraps a GiveUpDialogAction for this fragment; exitFlow
        // later switches it off through the host.
        val callback = ToggleCallback(true, GiveUpDialogAction(this))
        (activity as? FlowHost)?.updateBackPressHandler(callback)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tapping anywhere on the root view that doesn't consume the click hides the soft
        // keyboard.
        view.setOnClickListener { activity?.hideKeyboard() }
        // Falls back to an inline default when the activity does not provide a StyleSetting.
        styleSetting = (activity as? StyleSettingProvider)?.styleSetting ?: StyleSetting(
            R.color.visit_bind_normal_backgroundColor,
            R.color.visit_bind_generalTextColor,
            R.color.visit_bind_countryCode_spinner_textColor,
            R.color.visit_bind_cellphone_divideLineColor,
            R.color.visit_bind_generalTextColor,
            android.R.color.black,
            R.color.visit_bind_editText_hint_textColor,
            android.R.color.transparent,
            R.dimen.visit_bind_editText_borderWidth,
            android.R.color.white,
            R.color.visit_bind_editText_error_color,
            R.color.visit_bind_editText_error_color,
            R.color.visit_bind_cellphone_divideLineColor,
            ButtonStyle.Builder().build(),
            true
        )
        (activity as? AppCompatActivity)?.let {
            // The toolbar is configured only when the host is an AppCompatActivity; otherwise it
            // keeps its layout defaults.
            val title = getString(R.string.visit_bind_registry_cellphone_title)
            val toolbar = binding!!.toolbarInclude.toolbar as Toolbar
            val titleTextView = binding!!.toolbarInclude.toolbarTitleTextView as TextView
            it.setupToolbar(title, toolbar, titleTextView)
        }
        //region 樣式
        if (!styleSetting.useNativeStyleSetting) {
            binding!!.rootLayout.setBackgroundResource(styleSetting.normalBackgroundColor)
            (binding!!.toolbarInclude.toolbarTitleTextView as TextView).setTextColor(
                requireContext().getColorCompat(styleSetting.selectedBackgroundColor)
            )
            // 標題selectedBackgroundColor
            binding!!.registryPasswordEditText.applyTextColors(styleSetting)
            binding!!.registryPasswordAgainEditText.applyTextColors(styleSetting)
            // Each background is mutated before recoloring, so the color change does not spread to
            // other views sharing the same drawable state; non-gradient backgrounds are left as
            // they are.
            val editTextBackgroundColor =
                requireContext().getColorCompat(styleSetting.editTextBackgroundColor)
            (binding!!.registryPasswordEditText.background.mutate() as? GradientDrawable)
                ?.setColor(editTextBackgroundColor)
            (binding!!.registryPasswordAgainEditText.background.mutate() as? GradientDrawable)
                ?.setColor(editTextBackgroundColor)
            binding!!.registryPasswordEditText.applyEditTextStyle()
            binding!!.registryPasswordAgainEditText.applyEditTextStyle()
            // 錯誤文字顏色
            binding!!.passwordAgainErrorInfoTextView.setTextColor(
                requireContext().getColorCompat(styleSetting.editTextErrorTextColor)
            )
            binding!!.passwordErrorInfoTextView.setTextColor(
                requireContext().getColorCompat(styleSetting.editTextErrorTextColor)
            )
            // 按鈕
            binding!!.nextStepButton.background =
                requireContext().getColorStateList(styleSetting.buttonStyle)
            binding!!.nextStepButton.setTextColor(
                requireContext().getColorList(styleSetting.buttonStyle)
            )
            // 規則文字顏色
            val normalTextColor = requireContext().getColorCompat(styleSetting.alterTextViewTextColor)
            binding!!.passwordInputInfoTextView.setTextColor(normalTextColor)
            binding!!.passwordAgainInputInfoTextView.setTextColor(normalTextColor)
        }
        //endregion
        binding!!.nextStepButton.setOnClickListener { resetPassword() }
        // 監聽事件結果.
        viewModel.resultState.value.observe(viewLifecycleOwner, EventObserver(this, 0))
        // 進度.
        viewModel.progressState.value.observe(viewLifecycleOwner, PasswordResultObserver(this))
    }

    /**
     * First clears any earlier error display on both fields, then validates, then posts only if
     * every check passes. Example: valid cellphone, strong password, confirmation differs: only
     * the confirmation error shows and nothing is posted. Strong password check fails but both
     * fields match: only the first field shows an error and nothing is posted.
     */
    fun resetPassword() {
        binding!!.passwordErrorInfoTextView.visibility = View.GONE
        binding!!.registryPasswordEditText.background = requireContext().getProgressColorStateList(
            R.drawable.visit_bind_shape_edittext_normal_background,
            styleSetting.editTextBackgroundColor
        )
        binding!!.registryPasswordEditText.applyEditTextStyle()
        binding!!.passwordAgainErrorInfoTextView.visibility = View.GONE
        binding!!.registryPasswordAgainEditText.background =
            requireContext().getProgressColorStateList(
                R.drawable.visit_bind_shape_edittext_normal_background,
                styleSetting.editTextBackgroundColor
            )
        binding!!.registryPasswordAgainEditText.applyEditTextStyle()
        // 驗證密碼
        val validator = passwordValidator
        val cellphone = cellphone
        var isVerify = false
        if (cellphone != null) {
            // 密碼
            val password = binding!!.registryPasswordEditText.text.toString()
            val passwordAgain = binding!!.registryPasswordAgainEditText.text.toString()
            // Declared var because a weak password below forces it to false, which is how strength
            // becomes part of the final result.
            var isCellphoneVerify = cellphone.isValidCellphone()
            val isPasswordValid = validator.passwordStrengthUseCase.isPasswordValid(password)
            val isPasswordVerify = password == passwordAgain
            // A weak password marks only the first field; the match check still runs, so both
            // errors can show at once.
            if (!isPasswordValid) {
                showErrorState(
                    binding!!.passwordErrorInfoTextView,
                    binding!!.registryPasswordEditText
                )
                isCellphoneVerify = false
            }
            // 檢驗 && 確認密碼一致
            if (!isPasswordVerify) {
                showErrorState(
                    binding!!.passwordAgainErrorInfoTextView,
                    binding!!.registryPasswordAgainEditText
                )
            } else {
                // isVerify ends true only when the cellphone is valid, the password passes the
                // strength check, and both entries are equal.
                isVerify = isCellphoneVerify
            }
        }

        if (isVerify) {
            // 密碼
            val password = binding!!.registryPasswordEditText.text.toString()
            val viewModel = viewModel
            // Returns silently if either value from the arguments is missing, even after
            // validation passed.
            val countryCode = countryCode ?: return
            val account = this.cellphone ?: return
            // A missing SMS code is sent as an empty string rather than stopping the request.
            val smsCode = arguments?.getString("argument_sms_code", "") ?: ""
            // 變更密碼
            viewModel.postResult(countryCode, account, smsCode, password)
        }
    }

    /**
     * 設定edittext顏色
     */
    fun EditText.applyTextColors(styleSetting: StyleSetting) {
        // Uses the styleSetting parameter, which shadows the field of the same name.
        setTextColor(requireContext().getColorCompat(styleSetting.editTextTextColor))
        setHintTextColor(requireContext().getColorCompat(styleSetting.editTextHintTextColor))
    }

    /**
     * 設定EditText
     */
    fun View.applyEditTextStyle() {
        // Looks up its own style instead of using the styleSetting field, and only the normal
        // border color and border width are read from it, so the button style in this default
        // never takes effect.
        val style = (activity as? StyleSettingProvider)?.styleSetting ?: StyleSetting(
            R.color.visit_bind_normal_backgroundColor,
            R.color.visit_bind_generalTextColor,
            R.color.visit_bind_countryCode_spinner_textColor,
            R.color.visit_bind_cellphone_divideLineColor,
            R.color.visit_bind_generalTextColor,
            android.R.color.black,
            R.color.visit_bind_editText_hint_textColor,
            android.R.color.transparent,
            R.dimen.visit_bind_editText_borderWidth,
            android.R.color.white,
            R.color.visit_bind_editText_error_color,
            R.color.visit_bind_editText_error_color,
            R.color.visit_bind_cellphone_divideLineColor,
            ButtonStyle(
                R.color.almevia_sendRequest_button_enable_color,
                R.color.almevia_sendRequest_button_active_color,
                android.R.color.transparent,
                R.color.almevia_generalTextColor,
                R.color.almevia_generalTextColor,
                R.color.almevia_sendRequest_button_unable_color,
                android.R.color.transparent,
                android.R.color.transparent,
                R.color.almevia_sendRequest_button_unable_color,
                R.dimen.almevia_sendRequest_button_unable_borderWidth
            ),
            true
        )
        // Only the border is set here; background color and text colors are applied separately.
        applyEditTextBorder(
            requireContext(),
            this,
            style.editTextNormalBorderColor,
            style.editTextBorderWidth
        )
    }

    /**
     * 顯示錯誤狀態.
     */
    fun showErrorState(infoView: View?, editText: EditText?) {
        // 資訊提示.
        infoView?.visibility = View.VISIBLE
        // 攔截狀態定意, 變成error狀態.
        (editText?.background?.mutate() as? GradientDrawable)?.apply {
            setColor(requireContext().getColorCompat(styleSetting.editTextBackgroundColor))
            val borderWidth =
                resources.getDimension(R.dimen.visit_bind_editText_error_border_width).toInt()
            // The error look uses the field styleSetting's border color, with a width taken from a
            // dedicated error dimension rather than the normal border width.
            setStroke(borderWidth, requireContext().getColorCompat(styleSetting.editTextBorderColor))
        }
    }

    /**
     * Only afterTextChanged matters; the other two watcher callbacks are required by the interface
     * and do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Checks both fields whatever field changed, because this one watcher serves both. Example:
     * first field holds text and the second is empty, so the button stays disabled until the
     * second gets a character.
     */
    override fun afterTextChanged(s: Editable?) {
        // 兩個可編輯欄都有輸入值，按鈕才啟用.
        binding!!.nextStepButton.isEnabled =
            binding!!.registryPasswordEditText.text.isNotEmpty() && binding!!.registryPasswordAgainEditText.text.isNotEmpty()
    }
}
