/*
 * Collects a new password and its confirmation for registration and keeps the next button enabled
 * only while both fields hold text. A click clears any earlier error styling and passes both
 * strings to the view model's checkPasswords. Dialog callbacks forward failure codes to the
 * profile holder and leave the flow on blacklist or network errors. onCreate resolves the view
 * model, onCreateView builds the binding by hand, onResume and onPause add and remove the
 * listeners and back handler as a pair, and onDestroyView clears the binding, so every binding!!
 * here assumes a live view.
 */
package app.login.registry

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.login.LoginModule
import app.login.dialog.BaseLoginFragment
import com.privovio.shaogaoinvoice.R
import org.koin.core.qualifier.named
import login.ui.RegistryPasswordBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.login.profileHolder
import login.ui.ToolbarBinding
import login2.LoginResultHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.login3.StyleUtils
import v7.LoginConfig

/**
 * 註冊輸入密碼（與再次確認）Fragment。
 */
class RegistryPasswordFragment : BaseLoginFragment() {
    /**
     * Set only at the end of a successful onCreateView and cleared in onDestroyView, so it is
     * non-null only while the fragment has a view.
     */
    var binding: RegistryPasswordBinding? = null

    /**
     * Read from "argument_qualifier_param"; an empty value selects the unqualified Koin definition
     * of the view model.
     */
    var qualifier: String = ""
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistryPasswordViewModel

    /** Toolbar 標題。 */
    var pageTitle: String = ""

    /**
     * A single instance serves both fields, so the removal in onPause detaches exactly what
     * onResume attached.
     */
    val passwordTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Both fields are checked on every edit of either field. For example, "abc" with an empty
        // confirmation gives true && false, so the button stays disabled. The == true comparisons
        // turn the nullable results of the safe calls into plain booleans.
        override fun afterTextChanged(s: Editable?) {
            binding?.registryPasswordNextStepButton?.isEnabled =
                binding?.registryPasswordEditText?.text?.isNotEmpty() == true &&
                    binding?.registryPasswordAgainEditText?.text?.isNotEmpty() == true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default returns "" when the key is absent, so qualifier is never null
        // after this.
        arguments?.let { bundle ->
            qualifier = bundle.getString("argument_qualifier_param", "")
        }
        // ownerProducer scopes the view model to this fragment, and .value forces its creation
        // here rather than on first use.
        viewModel = if (qualifier.isNullOrEmpty()) {
            viewModel<RegistryPasswordViewModel>(
                ownerProducer = { this }
            ).value
        } else {
            viewModel<RegistryPasswordViewModel>(
                qualifier = named(qualifier),
                ownerProducer = { this }
            ).value
        }
        // Runs after the view model exists, because initArguments is called on it; the nested
        // "argument_bundle" is forwarded only when present.
        arguments?.let { bundle ->
            pageTitle = bundle.getString("argument_page_title", "")
            bundle.getBundle("argument_bundle")?.let { argumentBundle ->
                viewModel.initArguments(argumentBundle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is not added to container here; the fragment
        // machinery attaches it.
        val view = inflater.inflate(
            R.layout.fragment_registry_cellphone_password_almevia, container, false
        )
        // 依序找出必要的 View，缺少時以該 ID 回報錯誤
        var missingId = R.id.cellphone_password_again_editText_top_guideline
        // missingId is overwritten before each lookup, so if any lookup yields null, the
        // fall-through code after the nested ifs reports the ID that failed. Lookups stop at the
        // first missing view.
        val passwordAgainTopGuideline = ViewBindings.findChildViewById<View>(view, missingId) as Guideline?
        if (passwordAgainTopGuideline != null) {
            missingId = R.id.cellphone_password_editText_top_guideline
            val passwordTopGuideline = ViewBindings.findChildViewById<View>(view, missingId) as Guideline?
            if (passwordTopGuideline != null) {
                missingId = R.id.next_step_button
                val nextStepButton = ViewBindings.findChildViewById<View>(view, missingId) as Button?
                if (nextStepButton != null) {
                    missingId = R.id.password_again_error_info_textView
                    val passwordAgainErrorInfoTextView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                    if (passwordAgainErrorInfoTextView != null) {
                        missingId = R.id.password_again_input_info_textView
                        val passwordAgainInputInfoTextView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (passwordAgainInputInfoTextView != null) {
                            missingId = R.id.password_error_info_textView
                            val passwordErrorInfoTextView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (passwordErrorInfoTextView != null) {
                                missingId = R.id.password_input_info_textView
                                val passwordInputInfoTextView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                if (passwordInputInfoTextView != null) {
                                    // The root is passed to the binding twice, once as its root
                                    // and once as a further layout argument; a layout root that is
                                    // not a ConstraintLayout throws ClassCastException here.
                                    val rootLayout = view as ConstraintLayout
                                    missingId = R.id.registry_full_left_guideline
                                    val leftGuideline = ViewBindings.findChildViewById<View>(view, missingId) as Guideline?
                                    if (leftGuideline != null) {
                                        missingId = R.id.registry_full_right_guideline
                                        val rightGuideline = ViewBindings.findChildViewById<View>(view, missingId) as Guideline?
                                        if (rightGuideline != null) {
                                            missingId = R.id.registry_password_again_editText
                                            val passwordAgainEditText = ViewBindings.findChildViewById<View>(view, missingId) as EditText?
                                            if (passwordAgainEditText != null) {
                                                missingId = R.id.registry_password_editText
                                                val passwordEditText = ViewBindings.findChildViewById<View>(view, missingId) as EditText?
                                                if (passwordEditText != null) {
                                                    missingId = R.id.send_request_button_top_guideline
                                                    val sendButtonTopGuideline =
                                                        ViewBindings.findChildViewById<View>(view, missingId) as Guideline?
                                                    if (sendButtonTopGuideline != null) {
                                                        missingId = R.id.toolbar_include
                                                        val toolbarView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                                                        if (toolbarView != null) {
                                                            // The included toolbar layout gets its own binding,
                                                            // which is later read as toolbarInclude.
                                                            val toolbarBinding = ToolbarBinding.bind(toolbarView)
                                                            binding = RegistryPasswordBinding(
                                                                rootLayout,
                                                                passwordAgainTopGuideline,
                                                                passwordTopGuideline,
                                                                nextStepButton,
                                                                passwordAgainErrorInfoTextView,
                                                                passwordAgainInputInfoTextView,
                                                                passwordErrorInfoTextView,
                                                                passwordInputInfoTextView,
                                                                rootLayout,
                                                                leftGuideline,
                                                                rightGuideline,
                                                                passwordAgainEditText,
                                                                passwordEditText,
                                                                sendButtonTopGuideline,
                                                                toolbarBinding
                                                            )
                                                            // The only normal exit; every missing view falls
                                                            // through to the exception below.
                                                            return rootLayout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // absent view instead of a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here so that it does not
        // keep the destroyed views.
        binding = null
    }

    /**
     * 倒返鍵或其他機制離開此頁
     */
    fun leaveRegistry() {
        // Does nothing without a login activity. Otherwise it marks the handler as not logged in
        // before triggering the back press, but only if the handler is a LoginResultHandler.
        loginActivity?.let {
            (it.backPressHandler as? LoginResultHandler)?.loggedIn = false
            it.onBackPressed()
        }
    }

    /**
     * 註冊不成功時通知 [LoginModule]
     */
    fun notifyResult(isSuccess: Boolean, errorCode: LoginErrorCode?) {
        // Only failures that carry a code are reported: (false, NETWORK_ERROR) reaches
        // onRegistryError, while (false, null) and any success return early.
        if (errorCode == null) return
        if (isSuccess) return
        (loginActivity?.presenter?.profileHolder?.cachedValue)
            ?.onRegistryError(errorCode)
    }

    /**
     * 送出註冊
     */
    fun submitPasswords() {
        // Both fields are reset to the normal look before validation, so an error frame from an
        // earlier attempt does not remain if this attempt passes.
        binding!!.apply {
            passwordErrorInfoTextView.visibility = View.GONE
            registryPasswordEditText.background = StyleUtils.tintedDrawable(
                requireContext(),
                R.drawable.shape_edittext_normal_background,
                loginActivity?.registerStyle?.editTextBackgroundColor ?: android.R.color.white
            )
            // The tinted background replaced the old drawable, so the border stroke is set again
            // on the new one.
            applyEditTextBorder(registryPasswordEditText)

            passwordAgainErrorInfoTextView.visibility = View.GONE
            registryPasswordAgainEditText.background = StyleUtils.tintedDrawable(
                requireContext(),
                R.drawable.shape_edittext_normal_background,
                loginActivity?.registerStyle?.editTextBackgroundColor ?: android.R.color.white
            )
            applyEditTextBorder(registryPasswordAgainEditText)

            // Raw text is read without trimming, so leading or trailing spaces reach
            // checkPasswords.
            val newPassword = registryPasswordEditText.text.toString()
            val newAgainPassword = registryPasswordAgainEditText.text.toString()
            // The result of checkPasswords is not used here.
            viewModel.checkPasswords(newPassword, newAgainPassword)
        }
    }

    /**
     * Mirrors onResume: the same watcher is removed and the back handler is cleared, so a paused
     * page neither reacts to edits nor handles back presses.
     */
    override fun onPause() {
        binding!!.apply {
            registryPasswordEditText.removeTextChangedListener(passwordTextWatcher)
            registryPasswordAgainEditText.removeTextChangedListener(passwordTextWatcher)
        }

        loginActivity?.backPressHandler = null

        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Holds the focused view of the activity, not a fragment; its window token is needed to
        // hide the keyboard, and nothing happens when no view has focus.
        val frag = activity?.currentFocus
        if (imm != null && frag != null) {
            imm.hideSoftInputFromWindow(frag.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        super.onPause()
    }

    override fun onResume() {
        // Listeners are added on every resume, and the removal in onPause stops them from stacking
        // up across pause and resume cycles.
        binding!!.apply {
            registryPasswordEditText.addTextChangedListener(passwordTextWatcher)
            registryPasswordAgainEditText.addTextChangedListener(passwordTextWatcher)
            registryPasswordAgainEditText.setOnEditorActionListener(
                PasswordEditorActionListener(this@RegistryPasswordFragment)
            )
        }

        // While this page is resumed, a back press goes through leaveRegistry.
        loginActivity?.backPressHandler = LoginResultHandler(true) {
            leaveRegistry()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Giving the root a click listener makes it clickable, so taps are consumed here instead
        // of passing to views behind it.
        view.setOnClickListener {
            // intercept click event here
        }
        /**
         * AppBar/Toolbar
         */
        val activity = loginActivity
        val toolbar = binding!!.toolbarInclude.toolbar
        val titleTextView = binding!!.toolbarInclude.toolbarTitleTextView.apply {
            text = pageTitle
        }
        activity?.setSupportActionBar(toolbar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's own title is blanked so that only the custom title text view shows
        // pageTitle.
        toolbar?.title = ""

        // The view model chooses the string resource for the button label.
        val defaultNextButtonTitle = getString(viewModel.nextButtonTitleRes())
        binding!!.registryPasswordNextStepButton.text = defaultNextButtonTitle

        // update styles if the styles setups are not default one
        loginActivity?.registerStyle?.let { style ->
            if (!style.useDefaultStyle) {
                // 背景色
                binding!!.registryPasswordFullBackgroundConstraintLayout.setBackgroundResource(
                    style.backgroundRes
                )

                // 文字色
                titleTextView.setTextColor(
                    StyleUtils.colorOf(
                        style.titleTextColor,
                        requireContext()
                    )
                )
                // 文字框
                applyEditTextColors(binding!!.registryPasswordEditText, style)
                // applyEditTextColors resolves these fields through ContextCompat.getColor, so the
                // style's color fields are color resource IDs, not ARGB values.
                applyEditTextColors(binding!!.registryPasswordAgainEditText, style)
                // 文字框底色
                val editTextBackgroundColor = StyleUtils.colorOf(
                    style.editTextBackgroundColor,
                    requireContext()
                )
                (binding!!.registryPasswordEditText.background.mutate() as? GradientDrawable)?.setColor(
                    editTextBackgroundColor
                )
                (binding!!.registryPasswordAgainEditText.background.mutate() as? GradientDrawable)?.setColor(
                    editTextBackgroundColor
                )
                // 文字框邊線
                applyEditTextBorder(binding!!.registryPasswordEditText)
                // The fill color and the stroke both go onto the same mutated GradientDrawable.
                // mutate keeps these changes from reaching other views that share the drawable's
                // state.
                applyEditTextBorder(binding!!.registryPasswordAgainEditText)
                // 失敗提示文字色
                binding!!.passwordAgainErrorInfoTextView.setTextColor(
                    StyleUtils.colorOf(style.errorTextColor, requireContext())
                )
                binding!!.passwordErrorInfoTextView.setTextColor(
                    StyleUtils.colorOf(style.errorTextColor, requireContext())
                )
                // 下方按鈕
                binding!!.registryPasswordNextStepButton.let { button ->
                    context?.let {
                        // This block runs only while a context is available; when the fragment is
                        // detached, the button keeps its default look and the info colors below
                        // are skipped too.
                        button.background = StyleUtils.navigateButtonBackgroundByDrawable(
                            it,
                            style.buttonStyle
                        )
                        button.setTextColor(
                            StyleUtils.navigateButtonTextColor(
                                it,
                                style.buttonStyle
                            )
                        )
                        // 輸入框下方的說明文字
                        val infoTextColor = StyleUtils.colorOf(style.infoTextColor, requireContext())
                        // The info text colors are set inside the context check, so they follow
                        // the same condition as the button styling.
                        binding!!.passwordInputInfoTextView.setTextColor(infoTextColor)
                        binding!!.passwordAgainInputInfoTextView.setTextColor(infoTextColor)
                    }
                }
            }
        }
        // Each click re-validates the current text through submitPasswords.
        binding!!.registryPasswordNextStepButton.setOnClickListener(
            { submitPasswords() } // NavigateClickListener kind 1 (out of the build with its other kinds)
        )

        // The observer is tied to viewLifecycleOwner, so it does not outlive the current view,
        // whose binding is cleared in onDestroyView.
        viewModel.registryResult().observe(
            viewLifecycleOwner,
            RegistryResultObserver(this, 0)
        )
    }

    /**
     * 設定輸入欄位外框的寬度與顏色
     */
    fun applyEditTextBorder(view: View) {
        // Without a style, the border falls back to a transparent color and the default width
        // dimension.
        val borderColor =
            loginActivity?.registerStyle?.editTextBorderColor ?: android.R.color.transparent
        val borderWidth = loginActivity?.registerStyle?.editTextBorderWidth
            ?: R.dimen.almevia_editText_borderWidth
        val context = requireContext()
        // Only a GradientDrawable background gets a stroke; any other drawable is left unchanged.
        // getDimension returns pixels, and toInt truncates them, so 1.5px becomes 1.
        val shape = view.background.mutate() as? GradientDrawable
        shape?.setStroke(
            resources.getDimension(borderWidth).toInt(),
            ContextCompat.getColor(context, borderColor)
        )
    }

    /**
     * 更新顏色
     */
    fun applyEditTextColors(editText: EditText, style: LoginConfig) {
        // Text and hint colors are both resolved from the style's resource IDs against the current
        // context.
        val editTextColor = ContextCompat.getColor(
            requireContext(),
            style.editTextColor
        )
        editText.setTextColor(editTextColor)
        val editTextHintColor = ContextCompat.getColor(
            requireContext(),
            style.editTextHintColor
        )
        editText.setHintTextColor(editTextHintColor)
    }

    /**
     * 將 [titleTextView] 控制為顯示的樣式。
     *
     * @param [titleTextView]，輸入框的提示文字。
     * @param [editText]，輸入框。
     */
    fun showErrorState(
        titleTextView: View?,
        editText: EditText?
    ) {
        // Shows the given text view and gives the field the error frame: the fill is reset to the
        // style background color and the stroke switches to the error width and color.
        titleTextView?.visibility = View.VISIBLE
        // 更新為錯誤樣式的外框
        (editText?.background?.mutate() as? GradientDrawable)?.apply {
            // 底色
            setColor(
                ContextCompat.getColor(
                    requireContext(),
                    loginActivity?.registerStyle?.editTextBackgroundColor ?: android.R.color.white
                )
            )
            // 錯誤外框
            val errorBorderWidth = resources.getDimension(
                R.dimen.almevia_editText_error_border_width
            ).toInt()
            // Without a style, or if the style has no error border color, the fallback error color
            // resource is used.
            val errorBorderColor = ContextCompat.getColor(
                requireContext(),
                loginActivity?.registerStyle?.editTextErrorBorderColor
                    ?: R.color.almevia_editText_error_color
            )
            setStroke(errorBorderWidth, errorBorderColor)
        }
    }

    override fun onDismiss(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        payload: LoginApiAction?
    ) {
        // Dismissing only reports a failure; the user stays on this page.
        notifyResult(isSuccess = isSuccess, errorCode = errorCode)
    }

    /**
     * 輸入欄位驗證結果
     */
    override fun onCancel(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        payload: LoginApiAction?
    ) {
        // Cancelling behaves like dismissing: any failure code is reported and nothing else
        // happens.
        notifyResult(isSuccess = isSuccess, errorCode = errorCode)
    }

    override fun onConfirm(
        isSuccess: Boolean,
        errorCode: LoginErrorCode?,
        payload: LoginApiAction?
    ) {
        notifyResult(isSuccess = isSuccess, errorCode = errorCode)
        // Only IS_IN_BLACKLIST and NETWORK_ERROR close the registration flow after being reported;
        // any other code, or null, leaves the user on this page to try again.
        when (errorCode) {
            LoginErrorCode.IS_IN_BLACKLIST,
            LoginErrorCode.NETWORK_ERROR -> {
                leaveRegistry()
            }

            else -> {}
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
