/*
 * Shows a page where the user enters a verification code sent to an account, submits it through a
 * BaseLoginViewModel resolved with Koin and, on success, opens RegistryPasswordFragment. Two
 * limits run side by side: countdownSeconds bounds how long a code may be submitted, and
 * waitingSeconds holds off the resend button. CountdownTask objects are posted on the main-thread
 * handler with the current CountdownFlag. Arguments choose the view model by qualifier and set the
 * account and title before the view exists; each onResume reapplies the theme and restarts the
 * countdown, and onPause stops it. Error types are recorded in resultCode, and the dialog
 * callbacks act on that type unless isReturning is set.
 */
package verify

import android.app.Activity
import android.content.Context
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
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.privovio.almevia.view.custom.TitleTextView
import com.privovio.shaogaoinvoice.R
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.AppViewModel
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.appcompat.app.AlertDialog
import app.auth.error.VerifyCodeFormatException
import app.login.profileHolder
import app.login.registry.RegistryPasswordFragment
import app.network.ApiException
import app.result.Result
import app.result.Status
import java.io.IOException
import app.login.dialog.BaseLoginFragment
import app.login.dialog.HideKeyboardDialogTask
import databinding.FragmentVerifyLoginlibraryBinding
import login2.LoginResultHandler
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import style.ButtonStyle
import theme.ThemeAttribute

/**
 * Also acts as the TextWatcher of the code field, attached in onResume and detached in onPause so
 * that resuming never stacks duplicate listeners.
 */
class VerifyCodeFragment : BaseLoginFragment(), TextWatcher {

  companion object {

    const val DEFAULT_FLAG = 0
  }

  /**
   * Shared with the host activity; its liveData feeds isReturning, so another page can silence
   * this one's result and back-press handling.
   */
  val sharedViewModel: AppViewModel by activityViewModels()

  /**
   * Assigned only by readArguments, so at least one of the saved state or the arguments must be
   * non-null, or the first access in onViewCreated throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: BaseLoginViewModel

  @JvmField var binding: FragmentVerifyLoginlibraryBinding? = null

  /**
   * Blank selects the unqualified view model; it is also passed on to the password page.
   */
  var qualifier: String = ""

  /**
   * 倒數計時的剩餘時間
   */
  var countdownSeconds: Long = 300L // 五分鐘

  /**
   * 可以重新發送驗證碼的秒數
   */
  @JvmField var waitingSeconds: Int = 120 // 初始是120秒
  /**
   * Mutable holder handed to each posted CountdownTask; it is replaced rather than reused whenever
   * the countdown restarts.
   */
  var timerFlag = CountdownFlag(true)
  /**
   * Bound to the main looper, so posted countdown tasks run on the UI thread and may touch views.
   */
  var handler: Handler = Handler(Looper.getMainLooper())

  var pageTitle: String = ""

  // 紀錄API呼叫結果
  var resultCode: LoginErrorType? = null

  // 為 true 時不處理結果回呼與返回鍵
  var isReturning: Boolean = false

  /**
   * For example, once countdownSeconds reaches 0, submitCode reports OPERATION_OVERTIME instead of
   * sending the code, and typing can no longer enable the send button.
   */
  val isCountdownFinished: Boolean
    get() = countdownSeconds <= 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Saved state is read first and the arguments second, so argument values win whenever both
    // bundles exist; saved state only matters if the arguments are null.
    readArguments(savedInstanceState)
    readArguments(arguments)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val binding = FragmentVerifyLoginlibraryBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  fun readArguments(bundle: Bundle?) {
    if (bundle == null) {
      return
    }

    qualifier = bundle.getString("QualifierKey", "")
    // 沒有指定 qualifier 時取得預設的 ViewModel
    val viewModelLazy: Lazy<BaseLoginViewModel> = if (qualifier.isBlank()) {
      viewModel<BaseLoginViewModel>()
    } else {
      viewModel<BaseLoginViewModel>(named(qualifier))
    }
    viewModel = viewModelLazy.value
    pageTitle = bundle.getString("Verify_Page_Title_Key", "")
    viewModel.inputText = bundle.getString("AccountKey", "")
  }

  /**
   * Must run before the fragment is added, because the Fragment API rejects setting arguments
   * after its state has been saved.
   */
  fun initArguments(qualifier: String, account: String, pageTitle: String?) {
    val bundle = Bundle()
    bundle.putString("QualifierKey", qualifier)
    bundle.putString("AccountKey", account)
    bundle.putString("Verify_Page_Title_Key", pageTitle)
    arguments = bundle
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString("QualifierKey", qualifier)
    // The title is not saved; after recreation it comes back from the arguments.
    outState.putString("AccountKey", viewModel.inputText)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Tapping empty space on the page hides the soft keyboard if a view holds focus.
    view.setOnClickListener { v: View? ->
      val httpContext: Context? = view.context
      if (httpContext is Activity) {
        val inputMethodManager =
          httpContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (httpContext.currentFocus != null) {
          inputMethodManager.hideSoftInputFromWindow(
            httpContext.currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
          )
        }
      }
    }
    val titleStr = pageTitle
    val appCompatActivity = loginActivity
    val toolbar: Toolbar? = binding!!.toolbarInclude.toolbar
    val titleTV: TitleTextView = binding!!.toolbarInclude.toolbarTitleTextView
    titleTV.text = titleStr

    if (appCompatActivity != null) {
      appCompatActivity.setSupportActionBar(toolbar)
    }
    appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // The title is shown by TitleTextView, so the toolbar's own title is blanked to avoid showing
    // it twice.
    toolbar?.setTitle("")

    binding!!.sendRequestButton.setOnClickListener {
      submitCode()
    }

    binding!!.backToLoginButton.setOnClickListener {
      dismissAndGoBack()
    }

    sharedViewModel.liveData.observe(viewLifecycleOwner) {
      isReturning = it
    }

    with(viewModel) {
      // Results of the code check; null values are skipped.
      emailResults.observe(viewLifecycleOwner) {
        it?.let {
          onVerifyResult(it)
        }
      }

      // Results of a resend request, which reset both limits.
      phoneResults.observe(viewLifecycleOwner) {
        if (it != null) {
          onResendResult(it)
        }
      }
      loading.observe(viewLifecycleOwner) { isLoading ->
      }
    }
  }

  override fun onResume() {
    binding!!.verifyCodeEditText.addTextChangedListener(this)
    binding!!.verifyCodeEditText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        submitCode()
      }
      // Returning false leaves the action unconsumed, so the editor still performs its default
      // Done behaviour after the submit.
      false
    }
    applyTheme()
    // After a successful check, or when the shared flag says the flow is returning, the back-press
    // hook is left alone.
    if (isReturning.not()) {
      loginActivity?.backPressHandler = LoginResultHandler(true) {
        dismissAndGoBack()
      }
    }
    super.onResume()
  }

  override fun onPause() {
    // Only the flag is cleared; any task already posted on the handler stays queued.
    timerFlag.isRunning = false // 關閉計時器
    binding!!.verifyCodeEditText.removeTextChangedListener(this)
    if (isReturning.not()) {
      loginActivity?.backPressHandler = null
    }
    val httpContext = activity
    if (httpContext == null) {
      super.onPause()
      return
    }
    val inputMethodManager =
      httpContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    if (inputMethodManager != null) {
      val currentFocus = httpContext.currentFocus
      if (currentFocus != null) {
        inputMethodManager.hideSoftInputFromWindow(
          currentFocus.windowToken,
          InputMethodManager.HIDE_NOT_ALWAYS
        )
      }
    }
    super.onPause()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The view is gone after this, so any binding!! access made later throws.
    binding = null
  }

  fun applyTheme() {
    val themeAttribute = loginActivity?.verifyCodeStyle
    // Colours are replaced only when a style exists and opts out of the default; otherwise the
    // layout's own colours stay.
    if (themeAttribute != null && themeAttribute.useDefaultStyle.not()) {
      binding!!.toolbarInclude.toolbarTitleTextView.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.toolbarTitleTextColor
        )
      )
      binding!!.rootLayout.setBackgroundResource(themeAttribute.backgroundRes)
      binding!!.verifyMessageInfoTextView.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.messageInfoTextColor
        )
      )
      binding!!.verifyAccountTextView.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.accountTextColor
        )
      )
      binding!!.verifyCodeInputInfoTextView.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.codeInputInfoTextColor
        )
      )
      binding!!.verifyCodeEditText.setTextColor(
        ColorStateList.valueOf(
          ContextCompat.getColor(
            requireContext(),
            themeAttribute.editTextTextColor
          )
        )
      )
      binding!!.verifyCodeEditText.setHintTextColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.editTextHintColor
        )
      )
      ((binding!!.verifyEditTextBackgroundTextView.background.mutate() as? GradientDrawable)?.setColor(
        ContextCompat.getColor(
          requireContext(),
          themeAttribute.editTextBackgroundColor
        )
      ))

      // mutate() gives this view its own drawable state, so changing fill and stroke does not
      // alter other views sharing the same background resource.
      val resources = resources
      (binding!!.verifyEditTextBackgroundTextView.background.mutate() as? GradientDrawable)?.setStroke(
        resources.getDimension(themeAttribute.editTextStrokeWidth).toInt(),
        ContextCompat.getColor(requireContext(), themeAttribute.editTextStrokeColor)
      )
    }

    // The old flag is switched off and replaced, so a task queued before this call holds a flag
    // that now reads false, while the new task gets a fresh one.
    timerFlag.isRunning = false
    timerFlag = CountdownFlag(true)
    binding!!.verifyAccountTextView.text = getString(
      viewModel.emptyMessageRes,
      *viewModel.dialogArgs
    )
    // Always 5, from the fixed 300 seconds, whatever countdownSeconds currently holds.
    val minutes = TimeUnit.SECONDS.toMinutes(300L)
    binding!!.verifyCodeInputInfoTextView.text = getString(
      viewModel.getVerifyCodeHint(),
      minutes
    )
    updateResendButton()
    binding!!.reSendVerifyCodeButton.setOnClickListener {
      // Extra guard besides the disabled state set by updateResendButton.
      if (waitingSeconds > 0) {
        return@setOnClickListener
      } else {
        viewModel.retry()
      }
    }
    startCountdown()
  }

  /**
   * Example: with waitingSeconds 120 the button is disabled, plain and not underlined, and shows
   * the waiting text formatted with 120. At 0 or below it becomes bold, underlined and enabled.
   * Colours fall back to library defaults when no style is set.
   */
  fun updateResendButton() {
    if (waitingSeconds > 0) {
      val textWaitingSecond = getString(R.string.almevia_reSend_waitingTime_text, waitingSeconds)
      binding!!.reSendVerifyCodeButton.typeface = Typeface.DEFAULT
      binding!!.reSendVerifyCodeButton.paintFlags =
        binding!!.reSendVerifyCodeButton.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
      binding!!.reSendVerifyCodeButton.text = textWaitingSecond
      binding!!.reSendVerifyCodeButton.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          loginActivity?.verifyCodeStyle?.resendWaitingTextColor
            ?: R.color.almevia_reSend_verifyCode_waiting_textColor
        )
      )
      binding!!.reSendVerifyCodeButton.isEnabled = false
    } else {
      binding!!.reSendVerifyCodeButton.typeface = Typeface.DEFAULT_BOLD
      binding!!.reSendVerifyCodeButton.paintFlags =
        binding!!.reSendVerifyCodeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
      binding!!.reSendVerifyCodeButton.text = getString(R.string.almevia_reSend_verifyCode_text)
      binding!!.reSendVerifyCodeButton.setTextColor(
        ContextCompat.getColor(
          requireContext(),
          loginActivity?.verifyCodeStyle?.resendTextColor
            ?: R.color.almevia_reSend_verifyCode_textColor
        )
      )
      binding!!.reSendVerifyCodeButton.isEnabled = true
    }
  }

  /**
   * Handler倒數計時
   */
  fun startCountdown() {
    // When the time has already run out, nothing is posted and the flag is left off.
    if (isCountdownFinished) {
      timerFlag.isRunning = false
    } else {
      handler.postDelayed(CountdownTask(timerFlag, this@VerifyCodeFragment), 1000L)
    }
  }

  /**
   * Styles two buttons from the first and second button styles of a ThemeAttribute through
   * ButtonStyle.
   */
  fun applyButtonColors(
    firstButton: Button,
    secondButton: Button,
    themeAttribute: ThemeAttribute
  ) {
    val setting = ButtonStyle
    firstButton.background = setting.getBackgroundDrawable(requireContext(), themeAttribute.firstButtonStyle)
    firstButton.setTextColor(setting.getTextColor(requireContext(), themeAttribute.firstButtonStyle))
    secondButton.background = setting.getBackgroundDrawable(requireContext(), themeAttribute.secondButtonStyle)
    secondButton.setTextColor(setting.getTextColor(requireContext(), themeAttribute.secondButtonStyle))
  }

  /**
   * 接收驗證碼，準備做驗證
   */
  fun submitCode() {
    if (isCountdownFinished) {
      // Recording OPERATION_OVERTIME means confirming the dialog asks the view model to retry,
      // while cancelling it leaves the page.
      binding!!.sendRequestButton.isEnabled = false
      dispatchOnUiThread(LoginErrorType.OPERATION_OVERTIME, LoginApiAction.DEFAULT, false)
    } else {
      viewModel.submitCode(binding!!.verifyCodeEditText.text.toString())
    }
  }

  override fun afterTextChanged(s: Editable?) {
    if (isCountdownFinished) {
      binding!!.sendRequestButton.isEnabled = false
    } else {
      // Enabled only while the field holds text; for example, clearing the field to "" disables
      // the send button.
      binding!!.sendRequestButton.isEnabled = !s.isNullOrEmpty()
    }
  }

  override fun onCancel(
    flag: Boolean,
    errorCode: LoginErrorCode?,
    apiAction: LoginApiAction?
  ) {
    if (isReturning.not()) {
      notifyError(flag, errorCode)
      // Only an expired code leaves the page on cancel; other types just report the error.
      when (resultCode) {
        LoginErrorType.OPERATION_OVERTIME -> {
          dismissAndGoBack()
        }
        else -> {
        }
      }
    }
  }

  override fun onConfirm(
    flag: Boolean,
    errorCode: LoginErrorCode?,
    apiAction: LoginApiAction?
  ) {
    if (isReturning.not()) {
      notifyError(flag, errorCode)
      // Confirming an expired-code dialog triggers viewModel.retry(); for an already registered
      // mobile or email it leaves the page.
      when (resultCode) {
        LoginErrorType.OPERATION_OVERTIME -> {
          viewModel.retry()
        }
        LoginErrorType.ALREADY_REGISTRY_MOBILE -> {
          dismissAndGoBack()
        }
        LoginErrorType.ALREADY_REGISTRY_EMAIL -> {
          dismissAndGoBack()
        }
        else -> {
        }
      }
    }
  }

  override fun onDismiss(flag: Boolean, errorCode: LoginErrorCode?, apiAction: LoginApiAction?) {
    if (isReturning.not()) {
      notifyError(flag, errorCode)
    }
  }

  /**
   * 記錄結果後切回main thread顯示，操作一律使用預設值
   */
  override fun dispatchOnUiThread(
    resultCode: LoginErrorType?,
    apiAction: LoginApiAction?,
    isEmptyCode: Boolean
  ) {
    // Stored before posting, so the dialog callbacks see this type; if the fragment has no
    // activity, the type is still recorded but nothing is shown.
    this.resultCode = resultCode
    val action = LoginApiAction.DEFAULT
    activity?.runOnUiThread(HideKeyboardDialogTask(this, resultCode, isEmptyCode, action))
  }

  /**
   * 非成功時，把錯誤代碼交給登入流程處理
   */
  fun notifyError(flag: Boolean, errorCode: LoginErrorCode?) {
    // A null code is ignored; otherwise it is forwarded only when flag is false.
    if (errorCode == null) {
      return
    }

    if (flag.not()) {
      loginActivity?.presenter?.profileHolder?.cachedValue?.onErrorCode(errorCode)
    }
  }

  fun dismissAndGoBack() {
    (loginActivity?.backPressHandler as? LoginResultHandler)?.loggedIn = false
    loginActivity?.onBackPressed()
  }

  /**
   * The code check's result: a checked code opens the set-password page with the flow's qualifier,
   * the page title and the view model's bundle; a code the backend refused shows its message, any
   * other failure its error dialog.
   */
  fun onVerifyResult(result: Result) {
    when (result) {
      is Result.Success -> {
        // Set before anything else so that the lifecycle methods and dialog callbacks stop acting
        // once the flow moves on, even when the activity is null and the method returns early.
        isReturning = true
        val hostActivity = activity ?: return
        hostActivity.currentFocus?.let { focus ->
          (hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        val nextPage = RegistryPasswordFragment()
        nextPage.arguments = bundleOf(
          "argument_bundle" to result.bundle,
          "argument_qualifier_param" to qualifier,
          "argument_page_title" to pageTitle
        )
        // The tag names the next page in the fragment transaction.
        loginActivity?.replaceOrShowFragment(this, nextPage, "RegistryCellphonePasswordFragment")
      }
      is Result.Failure -> when (val error = result.throwable) {
        is ApiException -> AlertDialog.Builder(requireContext())
          .setMessage(error.message)
          .setPositiveButton(R.string.login_library_dialog_confirm, DismissDialogListener.INSTANCE)
          .show()
        is VerifyCodeFormatException -> dispatchApiCode(LoginErrorType.VERIFY_CODE_WRONG, LoginApiAction.DEFAULT)
        is IOException -> dispatchApiCode(LoginErrorType.NETWORK_ERROR, LoginApiAction.DEFAULT)
        else -> dispatchApiCode(LoginErrorType.SERVER_ERROR, LoginApiAction.DEFAULT)
      }
    }
  }

  /**
   * The resend's result: a new code restarts the 5-minute validity and the 120 s wait; a failure
   * shows its error dialog.
   */
  fun onResendResult(status: Status) {
    when (status) {
      is Status.Empty -> {
        countdownSeconds = 300L
        waitingSeconds = 120
        timerFlag.isRunning = false
        timerFlag = CountdownFlag(true)
        // Re-enables sending if the field already has text, because an expired countdown may have
        // disabled the button.
        binding?.sendRequestButton?.isEnabled = binding?.verifyCodeEditText?.text.isNullOrEmpty().not()
        updateResendButton()
        // Starts a new countdown with the fresh flag.
        startCountdown()
      }
      is Status.Error -> dispatchApiCode(status.code, LoginApiAction.DEFAULT)
    }
  }

  /**
   * Compared by identity through its reference, so one holder is shared between the fragment and
   * the tasks that received it.
   */
  class CountdownFlag(
    var isRunning: Boolean
  )

  /**
   * Required by TextWatcher; only afterTextChanged reacts to edits.
   */
  override fun onTextChanged(
    charSequence: CharSequence?,
    start: Int,
    before: Int,
    count: Int
  ) {
  }

  /**
   * Required by TextWatcher and intentionally empty.
   */
  override fun beforeTextChanged(
    charSequence: CharSequence?,
    start: Int,
    count: Int,
    after: Int
  ) {
  }
}
