/*
 * Shows the screen where the user types a verification code sent to a phone number, submits it,
 * and can ask for a new one. The country code, number, code lifetime and resend wait come from the
 * arguments or saved state. The view model makes the requests, and its LiveData results return
 * through the observer classes registered in onViewCreated. Failures go through
 * dispatchOnUiThread, which records the result type that onRetry and onDialogCancel later switch
 * on. Each onResume adds the text watcher, runs setupViews and installs a back-press handler;
 * onPause undoes the watcher and handler steps.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.account.ToggleCallback
import login.ui.ToolbarBinding as ToolbarIncludeBinding
import app.databinding.VisitBindFragmentVerifyBinding
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.login.dialog.BaseLoginFragment
import app.login.dialog.HideKeyboardDialogTask
import login.VerifyCodeInfo as VerifyParams
import host.BackPressHandler as BackCallback
import host.BackPressHost as BackCallbackHost
import host.StyleSettingProvider
import app.login.registry.RegistryClickListener
import app.login.registry.RegistryObserver
import app.shared.SharedViewModel as SharedVerifyViewModel
import keyboard.hideKeyboard
import app.ui.style.ThemeStyler
import app.ui.task.ResendCountdownTask
import app.ui.toolbar.ToolbarHelper
import com.privovio.shaogaoinvoice.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own TextWatcher on the code field, so registration must stay paired between onResume
 * and onPause to avoid adding the same watcher twice.
 */
class VerifyCodeFragment : BaseLoginFragment(),TextWatcher {
    /**
     * Non-null only between onCreateView and onDestroyView; the many binding!! uses assume they
     * run inside that window.
     */
    var binding: VisitBindFragmentVerifyBinding? = null
    /**
     * Holds the last result passed to dispatchOnUiThread, so the dialog callbacks know which
     * failure they are answering.
     */
    var verifyResult: LoginErrorType? = null
    /**
     * When true, onRetry, onDialogCancel and clearBackCallback return at once, and onResume skips
     * installing the back handler.
     */
    var isHandled:Boolean = false

    var verifyType = 1
    /**
     * Lifetime figure shown to the user; setupViews divides it by 60 to print whole minutes.
     */
    var verifyCodeDurationNum = -1
    /**
     * Drives isExpired: any value of 0 or less counts as expired, including the default -1 used
     * when nothing was restored.
     */
    var verifyCodeDuration = -1
    /**
     * A value above 0 puts the resend button in its disabled waiting state; 0 or below makes it
     * clickable.
     */
    var resendInterval = -1
    /**
     * Shared with each posted ResendCountdownTask; setupViews swaps in a fresh instance so older
     * tasks keep a deactivated one.
     */
    var resendTimer = ResendTimer(true)

    var cellphone = ""
    var countryCode = ""
    var password = ""

    /**
     * Bound to the main looper, so the countdown tasks it posts run on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())

    /**
     * Set only from arguments or configure, never from onSaveInstanceState; used as the toolbar
     * title.
     */
    var pageTitle = ""

    /**
     * Koin creates this lazily, so verifyCodeDuration and resendInterval are read at first access
     * (onViewCreated at the latest), after onCreate has restored them.
     */
    val viewModel: VerifyViewModel by viewModel {
        parametersOf(
            VerifyParams(
                verifyCodeDuration,
                resendInterval,
            ))
    }
    /**
     * Scoped to the host activity by Koin, so it is shared with other fragments of that activity.
     */
    private val sharedViewModel: SharedVerifyViewModel by sharedViewModel()

    /**
     * A mutable flag object rather than a Boolean so that a posted task and the fragment can see
     * the same switch.
     */
    class ResendTimer(var active: Boolean)
    
    /**
     * The apiAction argument is not forwarded; the dialog task always receives
     * LoginApiAction.DEFAULT. Nothing is posted when the fragment has no activity.
     */
    override fun dispatchOnUiThread(resultType: LoginErrorType?, apiAction: LoginApiAction?, isSuccess: Boolean){
        this.verifyResult = resultType
        activity?.runOnUiThread(HideKeyboardDialogTask(
            this,
            resultType,
            isSuccess,
            LoginApiAction.DEFAULT
        ))
    }

    /**
     * Posts one tick one second ahead. An expired code switches the timer off instead, so no tick
     * is scheduled.
     */
    fun startResendCountdown() {
        if (isExpired()) {
            resendTimer.active = false
            return
        }
        handler.postDelayed(ResendCountdownTask(
            resendTimer,
            this
        ), 1000L)
    }

    /**
     * Clears the enabled flag of a ToggleCallback first, so the back handler installed in onResume
     * is switched off before the activity handles this back press.
     */
    fun goBack() {
        val callbackHost = activity as? BackCallbackHost
        val callback: BackCallback? = callbackHost?.currentBackPressHandler()

        if (callback is ToggleCallback) {
            callback.enabled = false
        }
        activity?.onBackPressed()
    }


    /**
     * Applies the host theme only when it is not the default. It then replaces the timer, fills
     * the texts and refreshes the resend button before a new countdown starts. It runs on every
     * onResume.
     */
    fun setupViews() {
        (activity as? StyleSettingProvider)?.themeSetting?.let {
            if (!it.isDefault) {
                binding!!.toolbarInclude.toolbarTitleTextView.setTextColor(ThemeStyler.getColor(requireContext(), it.titleTextColor))
                binding!!.verifyRootLayout.setBackgroundResource(it.inputBackgroundRes)
                binding!!.verifyMessageInfoTextView.setTextColor(ThemeStyler.getColor(requireContext(), it.messageTextColor))
                binding!!.verifyAccountTextView.setTextColor(ThemeStyler.getColor(requireContext(), it.accountTextColor))
                binding!!.verifyCodeInputInfoTextView.setTextColor(ThemeStyler.getColor(requireContext(), it.inputInfoTextColor))
                binding!!.verifyCodeEditText.setTextColor(ColorStateList.valueOf(ThemeStyler.getColor(requireContext(), it.inputTextColor)))
                binding!!.verifyCodeEditText.setHintTextColor(ThemeStyler.getColor(requireContext(), it.inputHintColor))
                (binding!!.verifyEditTextBackgroundTextView.background.mutate() as? GradientDrawable)?.setColor(
                    ThemeStyler.getColor(requireContext(), it.inputBackgroundColor)
                )
                // Runs after the fill colour is set on the mutated drawable, so that background is
                // already in its themed state before the border is applied.
                ThemeStyler.applyBackground(requireContext(), binding!!.verifyEditTextBackgroundTextView, it.borderColor, it.borderWidth)
                binding!!.sendRequestButton.background = ThemeStyler.getButtonBackground(requireContext(), it.buttonBackgroundRes)
                binding!!.sendRequestButton.setTextColor(ThemeStyler.getButtonTextColor(requireContext(), it.buttonBackgroundRes))
            }
        }

        // Deactivating the old timer before replacing it means a task posted during an earlier
        // resume sees active = false.
        this.resendTimer.active = false
        this.resendTimer = ResendTimer(true)

        // Leading zeros are stripped for display, e.g. "0912345678" becomes "912345678" next to
        // the country code.
        binding!!.verifyAccountTextView.text = getString(
            R.string.visit_bind_verify_cellphone_text,
            countryCode,
            cellphone.trimStart('0')
        )

        // Integer division: 300 seconds shows 5, 90 shows 1, and the default -1 shows 0.
        binding!!.verifyCodeInputInfoTextView.text = getString(
            R.string.visit_bind_verify_code_editInfo_textView,
            verifyCodeDurationNum / 60
        )

        updateResendButton()
        binding!!.reSendVerifyCodeButton.setOnClickListener { sendVerifyRequest() }
        startResendCountdown()
    }

    /**
     * Refuses to submit once the lifetime is used up. It disables the button and reports
     * OPERATION_OVERTIME, which onRetry turns into goBack.
     */
    fun sendVerifyCode(){
        if (isExpired()) {
            binding!!.sendRequestButton.isEnabled = false
            dispatchOnUiThread(
                LoginErrorType.OPERATION_OVERTIME,
                LoginApiAction.DEFAULT,
                false
            )
            return
        }
        val verifiedCode = binding!!.verifyCodeEditText.text.toString()
        // The "+" is removed here, e.g. "+886" is sent as "886"; sendVerifyRequest passes
        // countryCode unchanged.
        viewModel.sendVerifyCode(countryCode.removePrefix("+"), cellphone, verifiedCode)
    }

    /**
     * Asks for a new code. It is wired to the resend button and also called from onRetry after
     * GET_VERIFYCODE_FAILED.
     */
    fun sendVerifyRequest(){
        viewModel.sendVerifyRequest(
            countryCode = countryCode,
            cellphone = cellphone
        )
    }

    /**
     * Switches the resend button between a waiting state and a clickable state. The waiting state
     * uses the regular font, no underline, a countdown text and is disabled. The clickable state
     * uses bold, underlined text and is enabled. Theme colours win over the bundled colour
     * resources when the host provides them.
     */
    fun updateResendButton() {
        if (resendInterval > 0){
            binding!!.reSendVerifyCodeButton.typeface = Typeface.DEFAULT
            // AND with the inverted flag clears only the underline bit and leaves the other paint
            // flags as they were.
            binding!!.reSendVerifyCodeButton.paintFlags = binding!!.reSendVerifyCodeButton.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            binding!!.reSendVerifyCodeButton.text = getString(
                R.string.visit_bind_reSend_waitingTime_text,
                resendInterval
            )
            binding!!.reSendVerifyCodeButton.setTextColor(
                ThemeStyler.getColor(requireContext(),
                    (activity as? StyleSettingProvider)?.themeSetting?.resendWaitingTextColorRes ?: R.color.visit_bind_reSend_verifyCode_waiting_textColor
                )
            )
            binding!!.reSendVerifyCodeButton.isEnabled = false
        } else {
            binding!!.reSendVerifyCodeButton.typeface = Typeface.DEFAULT_BOLD
            // OR sets the underline bit and keeps the other flags.
            binding!!.reSendVerifyCodeButton.paintFlags = binding!!.reSendVerifyCodeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding!!.reSendVerifyCodeButton.text = getString(R.string.visit_bind_reSend_verifyCode_text)
            binding!!.reSendVerifyCodeButton.setTextColor(
                ThemeStyler.getColor(requireContext(),
                    (activity as? StyleSettingProvider)?.themeSetting?.resendTextColorRes ?: R.color.visit_bind_reSend_verifyCode_textColor
                )
            )
            binding!!.reSendVerifyCodeButton.isEnabled = true
        }
    }


    /**
     * The submit button is enabled only while the code is still valid and the field holds at least
     * one character.
     */
    override fun afterTextChanged(s: Editable?) {
        if (isExpired()) {
            binding!!.sendRequestButton.isEnabled = false
        }else{
            binding!!.sendRequestButton.isEnabled = !(s == null || s.isEmpty())
        }
    }

    /**
     * Arguments are read after the saved state, so any key present in the arguments overrides the
     * restored value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreState(savedInstanceState)
        restoreState(arguments)
    }

    // Binds every required child view; reports the id of the first one that is missing.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val itemView = inflater.inflate(
            R.layout.visit_bind_fragment_verify,
            container,
            false
        )
        // Records the id being looked up at each step, so the exception below can name the first
        // missing view.
        var itemViewId = R.id.reSend_verifyCode_button
        val reSendVerifyCodeButton = ViewBindings.findChildViewById<Button>(itemView, R.id.reSend_verifyCode_button)
        if (reSendVerifyCodeButton != null) {
            itemViewId = R.id.sendRequest_button
            val sendRequestButton = ViewBindings.findChildViewById<Button>(itemView, R.id.sendRequest_button)
            if (sendRequestButton != null) {
                itemViewId = R.id.sendRequest_button_top_guideLine
                val sendRequestButtonTopGuideLine = ViewBindings.findChildViewById<Guideline>(itemView, R.id.sendRequest_button_top_guideLine)
                if (sendRequestButtonTopGuideLine != null) {
                    itemViewId = R.id.success_left_guideline
                    val successLeftGuideline = ViewBindings.findChildViewById<Guideline>(itemView, R.id.success_left_guideline)
                    if (successLeftGuideline != null) {
                        itemViewId = R.id.success_right_guideline
                        val successRightGuideline = ViewBindings.findChildViewById<Guideline>(itemView, R.id.success_right_guideline)
                        if (successRightGuideline != null) {
                            itemViewId = R.id.toolbar_include
                            val toolbarInclude = ViewBindings.findChildViewById<View>(itemView, R.id.toolbar_include)
                            if (toolbarInclude != null) {
                                val toolbarIncludeView = ToolbarIncludeBinding.bind(toolbarInclude)
                                itemViewId = R.id.verify_account_textView
                                val verifyAccountTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.verify_account_textView)
                                if (verifyAccountTextView != null) {
                                    itemViewId = R.id.verify_code_editText
                                    val verifyCodeEditText = ViewBindings.findChildViewById<EditText>(itemView, R.id.verify_code_editText)
                                    if (verifyCodeEditText != null) {
                                        itemViewId = R.id.verify_code_editText_top_guideline
                                        val verifyCodeEditTextTopGuideline = ViewBindings.findChildViewById<Guideline>(itemView, R.id.verify_code_editText_top_guideline)
                                        if (verifyCodeEditTextTopGuideline != null) {
                                            itemViewId = R.id.verify_code_input_info_textView
                                            val verifyCodeInputInfoTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.verify_code_input_info_textView)
                                            if (verifyCodeInputInfoTextView != null) {
                                                itemViewId = R.id.verify_editText_background_textView
                                                val verifyEditTextBackgroundTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.verify_editText_background_textView)
                                                if (verifyEditTextBackgroundTextView != null) {
                                                    itemViewId = R.id.verify_input_group
                                                    val verifyInputGroup = ViewBindings.findChildViewById<Group>(itemView, R.id.verify_input_group)
                                                    if (verifyInputGroup != null) {
                                                        itemViewId = R.id.verify_messageInfo_textView
                                                        val verifyMessageInfoTextView = ViewBindings.findChildViewById<TextView>(itemView, R.id.verify_messageInfo_textView)
                                                        if (verifyMessageInfoTextView != null) {
                                                            itemViewId = R.id.verify_messageInfo_top_guideline
                                                            val verifyMessageInfoTopGuideline = ViewBindings.findChildViewById<Guideline>(itemView, R.id.verify_messageInfo_top_guideline)
                                                            if (verifyMessageInfoTopGuideline != null) {
                                                                // Assumes the inflated root is a ConstraintLayout;
                                                                // the same object is passed twice, once as the root
                                                                // and once as the layout field.
                                                                val rootView = itemView as ConstraintLayout
                                                                binding = VisitBindFragmentVerifyBinding(
                                                                    rootView,
                                                                    reSendVerifyCodeButton,
                                                                    sendRequestButton,
                                                                    sendRequestButtonTopGuideLine,
                                                                    successLeftGuideline,
                                                                    successRightGuideline,
                                                                    toolbarIncludeView,
                                                                    verifyAccountTextView,
                                                                    verifyCodeEditText,
                                                                    verifyCodeEditTextTopGuideline,
                                                                    verifyCodeInputInfoTextView,
                                                                    verifyEditTextBackgroundTextView,
                                                                    verifyInputGroup,
                                                                    verifyMessageInfoTextView,
                                                                    verifyMessageInfoTopGuideline,
                                                                    rootView
                                                                )
                                                                return rootView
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
        }
        // Reached only when a lookup returned null; itemViewId then holds that view's id.
        val controlViewName: String = itemView.resources.getResourceName(itemViewId)
        throw NullPointerException("Missing required view with ID: ".plus(controlViewName))
    }

    /**
     * Dropping the binding lets the old views be released. Any binding!! call after this point
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stops the countdown, detaches the watcher and the back handler, and hides the keyboard
     * before the fragment leaves the foreground.
     */
    override fun onPause() {
        resendTimer.active = false
        binding!!.verifyCodeEditText.removeTextChangedListener(this)
        clearBackCallback()
        activity?.hideKeyboard()
        super.onPause()
    }

    /**
     * Passes null to the host so its back handler no longer points at this fragment, unless
     * isHandled is set.
     */
    fun clearBackCallback() {
        if (isHandled) {
            return
        }
        val callbackHost = activity as? BackCallbackHost
        callbackHost?.updateBackPressHandler(null)
    }

    /**
     * The editor action listener is replaced on each resume, so repeated resumes do not stack
     * listeners.
     */
    override fun onResume() {
        this.binding!!.verifyCodeEditText.addTextChangedListener(this)
        this.binding!!.verifyCodeEditText.setOnEditorActionListener(EditorActionListener(this))
        setupViews()

        // Installs a ToggleCallback that starts enabled and wraps GiveUpDialogLambda; goBack later
        // disables it.
        if (!isHandled) {
            val callback: BackCallback = ToggleCallback(true, GiveUpDialogLambda(this))

            val callbackHost = this@VerifyCodeFragment.activity as? BackCallbackHost
            callbackHost?.updateBackPressHandler(callback)
        }
        super.onResume()
    }

    /**
     * Tapping empty space hides the keyboard. Each observer is tied to viewLifecycleOwner and is
     * removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener { activity?.hideKeyboard() }
        (activity as? AppCompatActivity)?.let {
            ToolbarHelper.setup(
                activity = it,
                title = pageTitle,
                toolbar = binding!!.toolbarInclude.toolbar,
                titleTextView = binding!!.toolbarInclude.toolbarTitleTextView
            )
        }
        // The submit button's click handling is delegated to RegistryClickListener.
        binding!!.sendRequestButton.setOnClickListener ( RegistryClickListener(this,1))
        viewModel.messageLazy.value.observe(viewLifecycleOwner, RegistryObserver(this,1))
        viewModel.verifyLazy.value.observe(viewLifecycleOwner, VerifyDataObserver(this))
        viewModel.statusLazy.value.observe(viewLifecycleOwner, VerifyErrorObserver(this))
        // Listens to the activity-wide event stream through OneTimeCodeObserver.
        sharedViewModel.eventLiveData.observe(viewLifecycleOwner, OneTimeCodeObserver(this))
    }

    /**
     * Returns without change when the bundle is null. Missing keys fall back to 1, -1 or "", and a
     * -1 duration makes isExpired true.
     */
    fun restoreState(savedState: Bundle?) {
        if (savedState == null) return
        verifyType = savedState.getInt("VerifyTypeKey", 1)
        verifyCodeDuration =
            savedState.getInt("verify_code_duration_key", -1)
        verifyCodeDurationNum =
            savedState.getInt("verify_code_duration_num_key", -1)
        resendInterval =
            savedState.getInt("verify_code_resend_interval_key", -1)
        countryCode = savedState.getString("country_code_key", "")
        cellphone = savedState.getString("cellphone_key", "")
        password = savedState.getString("password_key", "")
        pageTitle =
            savedState.getString("verify_page_title_key", "")

    }

    /**
     * Counts both 0 and negative values as expired, so an unset duration blocks submission.
     */
    fun isExpired() = verifyCodeDuration <= 0

    /**
     * Stores the same keys as configure, except the page title.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("VerifyTypeKey", verifyType)
        outState.putInt("verify_code_duration_num_key", verifyCodeDurationNum)
        outState.putInt("verify_code_duration_key", verifyCodeDuration)
        outState.putInt("verify_code_resend_interval_key", resendInterval)
        outState.putString("country_code_key", countryCode)
        outState.putString("cellphone_key", cellphone)
        outState.putString("password_key", password)
    }

    /**
     * Writes every value both into the arguments bundle and into the fields, so the values survive
     * recreation and take effect at once. Null password and title are stored in the bundle as null
     * but become "" in the fields.
     */
    fun configure(
        verifyType: Int,
        verifyCodeDurationNum: Int,
        verifyCodeDuration: Int,
        resendInterval: Int,
        countryCode: String,
        cellphone: String,
        password: String? = null,
        pageTitle : String? = null
    )
    {
        this.arguments = Bundle().apply {
            putInt("VerifyTypeKey", verifyType)
            putInt("verify_code_duration_num_key", verifyCodeDurationNum)
            putInt("verify_code_duration_key", verifyCodeDuration)
            putInt("verify_code_resend_interval_key", resendInterval)
            putString("country_code_key", countryCode)
            putString("cellphone_key", cellphone)
            putString("password_key", password)
            putString("verify_page_title_key", pageTitle)
        }
        this.verifyType = verifyType
        this.verifyCodeDurationNum = verifyCodeDurationNum
        this.verifyCodeDuration = verifyCodeDuration
        this.resendInterval = resendInterval
        this.countryCode = countryCode
        this.cellphone = cellphone
        this.password = password.orEmpty()
        // The effect is pageTitle.orEmpty(): a given title is kept and null becomes "".
        pageTitle?.let {
            this.pageTitle = it
        }?: kotlin.run {
            this.pageTitle = ""
        }
        // Runs DelayedRunnable on the UI thread only when the fragment is attached; before that,
        // activity is null and nothing is posted.
        activity?.runOnUiThread(
            DelayedRunnable(
                this
            )
        )
    }

    /**
     * Chooses the retry action from the stored result. A missing account or an expired code leaves
     * the screen, a failed code request sends a new request, and a null or other result does
     * nothing.
     */
    override fun onRetry(
        isSuccess: Boolean,
        errorCode: LoginErrorCode,
        apiAction: LoginApiAction
    ) {
        if (isHandled) {
            return
        }
        when (verifyResult) {
            LoginErrorType.ACCOUNT_IS_NOT_EXISTED, LoginErrorType.OPERATION_OVERTIME -> {
                goBack()
            }
            LoginErrorType.GET_VERIFYCODE_FAILED -> {
                sendVerifyRequest()
            }
            else -> {}
        }
    }

    override fun onDialogDismiss(
        isSuccess: Boolean,
        errorCode: LoginErrorCode,
        apiAction: LoginApiAction
    ) {}

    /**
     * Cancelling the dialog leaves the screen only after GET_VERIFYCODE_FAILED; every other
     * result, including null, is ignored.
     */
    override fun onDialogCancel(
        isSuccess: Boolean,
        errorCode: LoginErrorCode,
        apiAction: LoginApiAction
    ) {
        if (isHandled) {
            return
        }
        when (verifyResult) {
            LoginErrorType.GET_VERIFYCODE_FAILED -> {
                    goBack()
            }
            else -> {}
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Only afterTextChanged is needed, so this watcher method and the next are empty.
     */
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {}

    override fun onTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {}
}
