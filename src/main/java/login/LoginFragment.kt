/*
 * Runs the login screen: it shows account, password and captcha fields, styles them from the
 * activity's LoginStyle, and hands login requests to the activity's presenter. Text watchers keep
 * the clear-icons and the login button's enabled state in step with the fields, and the login
 * button checks the captcha before sending the request down either the email or the cellphone
 * route. Results come back through the three onXxxLoginResult callbacks, which all go through
 * applyLoginStateChange to the auth listener. The nullable binding is the shared state: it lives
 * from onCreateView to onDestroyView, and onViewCreated must assign the field tags before onResume
 * reads them.
 */
package login

import action.LoginAction
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.LoginResultEvent
import app.analytics.event.LoginFailEvent
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import app.dialog3.LoginMethod
import app.dialog3.LoginPage
import app.login3.ColorHelper
import app.login3.ConfigUseCase
import base.LoginFragmentBase
import com.privovio.almevia.style.LoginStyle
import com.privovio.shaogaoinvoice.R
import databinding.FragmentLoginLoginlibraryBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment acts as its own TextWatcher for both the account and the password fields. onResume
 * attaches it and onPause removes it, so clear-icons and the login button only react to typing
 * while the fragment is resumed.
 */
class LoginFragment : LoginFragmentBase(), TextWatcher {
    /**
     * Set in onViewCreated from whether the stored account resolves to a blank display name.
     */
    @JvmField var isRememberPassword = false
    /**
     * Non-null only between onCreateView and onDestroyView. The `!!` uses rely on running inside
     * that window, while the posted loading runnables use safe calls because they may run after
     * the view is gone.
     */
    @JvmField var binding: FragmentLoginLoginlibraryBinding? = null
    /**
     * Assigned from string resources in onViewCreated and written to each EditText's tag, so
     * updateClearButtonIcon can tell which field it is handling. Reading either tag before that
     * assignment throws.
     */
    private lateinit var accountEditTextTag: String
    private lateinit var passwordEditTextTag: String
    /**
     * Koin-provided view model that supplies the sign-in use cases, invoiceUseCase, configUseCase
     * and the loading and captcha LiveData observed in onViewCreated.
     */
    val loginViewModel: LoginViewModel by viewModel()

    // Shared by the Google and Facebook sign-in areas
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            // The fragment itself is passed so the use case can start its sign-in flow from it;
            // the Google result returns through onActivityResult below.
            R.id.google_sign_in_constraintLayout -> loginViewModel.googleSignInUseCase.signIn(this)
            R.id.fb_sign_in_constraintLayout -> loginViewModel.facebookSignInUseCase.signIn(this)
        }
    }

    /**
     * On failure the captcha is regenerated in the view's lifecycle scope, so the code the user
     * already saw cannot be reused. runOnUiThread shows the dialog immediately when already on the
     * main thread and posts it otherwise. Nothing is shown when the fragment has no activity.
     */
    override fun showCustomDialogOnUi(
        errorType: LoginErrorType?,
        apiAction: LoginApiAction?,
        isSuccess: Boolean,
    ) {
        // A failed attempt gets a fresh captcha
        if (!isSuccess) {
            viewLifecycleOwner.lifecycleScope.launch {
                binding!!.captchaView.refresh()
            }
        }
        activity?.runOnUiThread { showCustomDialog(errorType, isSuccess, apiAction) }
    }

    /**
     * Both fields must be non-empty; whitespace counts as text, so account " " with password "x"
     * enables the button.
     */
    fun updateLoginButtonEnabled(account: CharSequence, password: CharSequence) {
        binding!!.loginButton.isEnabled = account.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * Picks the left drawable by matching the field's tag: the account or password icon, in its
     * with-text variant when there is text. Any other field, or a missing style, leaves the id at
     * 0, which removes the drawable. For example, an empty password field gets
     * style.passwordClearIcon.
     */
    fun updateClearButtonIcon(sequence: CharSequence?, editText: EditText) {
        val hasText = !sequence.isNullOrEmpty()
        var iconResId = 0
        val style = loginActivity?.loginStyle
        if (style != null) {
            if (editText.tag == accountEditTextTag) {
                iconResId = if (hasText) style.accountClearIconWithText else style.accountClearIcon
            } else if (editText.tag == passwordEditTextTag) {
                iconResId =
                    if (hasText) style.passwordClearIconWithText else style.passwordClearIcon
            }
        }
        editText.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
    }

    /**
     * Both analytics events are built only when apiAction and errorCode are both non-null. The
     * state change is then forwarded along the activity → presenter → loginManager → authListener
     * chain, and a null at any link drops the notification silently.
     */
    fun applyLoginStateChange(
        method: LoginMethod?,
        success: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?,
    ) {
        val (failEvent, resultEvent) = if (apiAction != null && errorCode != null) {
            LoginFailEvent(apiAction, errorCode) to LoginResultEvent(apiAction, errorCode)
        } else {
            null to null
        }
        failEvent?.parameters?.map { it.key to it.value }
        resultEvent?.parameters?.map { it.key to it.value }
        loginActivity?.presenter?.loginManager?.authListener?.onLoginStateChanged(
            method,
            success,
            errorCode,
            apiAction
        )
    }

    /**
     * mutate() gives this field its own drawable state, so recoloring does not also change other
     * views that use the same background resource. Fill and stroke are applied only to
     * GradientDrawable backgrounds, while text and hint colors are set for any background.
     */
    fun applyThemeToEditText(style: LoginStyle, editText: EditText) {
        val drawable = editText.background.mutate()
        if (drawable is GradientDrawable) {
            drawable.setColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        style.inputBackgroundColor
                    )
                )
            )
            drawable.setStroke(
                resources.getDimension(style.inputStrokeWidth).toInt(),
                ContextCompat.getColor(
                    requireContext(),
                    style.inputStrokeColor
                )
            )
        }
        editText.setTextColor(ContextCompat.getColor(requireContext(), style.inputTextColor))
        editText.setHintTextColor(ContextCompat.getColor(requireContext(), style.inputHintColor))
    }

    /**
     * Exact, case-sensitive string comparison, so input "ab12" against code "AB12" fails.
     */
    fun isCaptchaValid(): Boolean {
        val captchaView = binding!!.captchaView
        val userInput = binding!!.captchaInputEditText.text.toString()
        return userInput == captchaView.code
    }

    /**
     * The change is posted to the root view's queue, so it runs on the UI thread after the current
     * message. The binding is re-read inside the runnable because the view may have been destroyed
     * by then.
     */
    override fun showLoading() {
        binding?.loadingInclude?.root?.post {
            binding?.loadingInclude?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Only the Google use case receives activity results here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loginViewModel.googleSignInUseCase.onActivityResult(requestCode, resultCode, data)
    }

    override fun hideLoading() {
        binding?.loadingInclude?.root?.post {
            binding?.loadingInclude?.root?.visibility = View.GONE
        }
    }

    /**
     * When an EditText has focus, only that field's icon is refreshed, using the edited text.
     * Otherwise both fields are refreshed from their own text. The login button is recomputed from
     * both fields every time.
     */
    override fun afterTextChanged(s: Editable?) {
        when (val focusedView = loginActivity?.currentFocus) {
            is EditText -> updateClearButtonIcon(s, focusedView)
            else -> {
                updateClearButtonIcon(
                    binding!!.accountEditText.text,
                    binding!!.accountEditText
                )
                updateClearButtonIcon(
                    binding!!.passwordEditText.text,
                    binding!!.passwordEditText
                )
            }
        }
        updateLoginButtonEnabled(binding!!.accountEditText.text, binding!!.passwordEditText.text)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentLoginLoginlibraryBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    /**
     * Dropping the binding releases the view hierarchy, which is destroyed while the fragment
     * instance may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Watchers are removed before super.onPause so no text callbacks reach this fragment while it
     * is paused.
     */
    override fun onPause() {
        binding!!.accountEditText.removeTextChangedListener(this)
        binding!!.passwordEditText.removeTextChangedListener(this)
        super.onPause()
    }

    /**
     * After re-attaching the watchers, icons and button state are recomputed, since text set while
     * paused produced no watcher callbacks.
     */
    override fun onResume() {
        binding!!.accountEditText.addTextChangedListener(this)
        binding!!.passwordEditText.addTextChangedListener(this)
        updateClearButtonIcon(binding!!.accountEditText.text, binding!!.accountEditText)
        updateClearButtonIcon(binding!!.passwordEditText.text, binding!!.passwordEditText)
        updateLoginButtonEnabled(binding!!.accountEditText.text, binding!!.passwordEditText.text)

        val intent = loginActivity?.intent
        // Registration hand-off: missing keys default to "", the account goes through
        // getAccountName and falls back to "" on failure, and the extra is removed so a later
        // resume does not overwrite what the user typed.
        intent?.getBundleExtra("register_success_bundle_key")?.also {
            val account = it.getString("register_account_key", "")
            val password = it.getString("register_password_key", "")
            binding!!.accountEditText.setText(
                loginViewModel.invoiceUseCase.getAccountName(account).getOrNull() ?: ""
            )
            binding!!.passwordEditText.setText(password)
            intent.removeExtra("register_success_bundle_key")
        }
        // Loading is hidden only when the presenter explicitly reports singleLoginActive as false;
        // a null presenter leaves the indicator as it is.
        if (loginActivity?.presenter?.singleLoginActive == false) {
            hideLoading()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any touch on the root hides the keyboard, and returning false leaves the touch
        // unconsumed so normal handling continues.
        view.setOnTouchListener { _, _ ->
            (loginActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(
                    binding?.accountEditText?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            false
        }

        binding!!.googleSignInConstraintLayout.setOnClickListener(clickListener)
        binding!!.fbSignInConstraintLayout.setOnClickListener(clickListener)

        // Built-in theming runs only when a style exists and useCustomStyle is false.
        loginActivity?.loginStyle?.takeIf { !it.useCustomStyle }?.let { style ->
            binding!!.loginRootLayout.setBackgroundResource(style.rootBackgroundRes)
            binding!!.customTopLayoutInclude.root.setBackgroundResource(style.topLayoutBackgroundRes)
            binding!!.customTopLayoutInclude.loginCustomTopImageView.setImageResource(style.logoRes)

            applyThemeToEditText(style, binding!!.accountEditText)
            applyThemeToEditText(style, binding!!.passwordEditText)
            applyThemeToEditText(style, binding!!.captchaInputEditText)

            binding!!.accountShowHideButton.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), style.clearIconTint)
                )

            // A StateListDrawable uses the first state that matches. Checked is listed first, then
            // -state_checked, which matches any unchecked switch.
            val switchDrawable = StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_checked),
                    ContextCompat.getDrawable(requireContext(), style.switchCheckedDrawable)
                )
                addState(
                    intArrayOf(-android.R.attr.state_checked),
                    ContextCompat.getDrawable(requireContext(), style.switchUncheckedDrawable)
                )
            }

            binding!!.forgotPasswordTextView.setTextColor(
                ColorHelper.getColor(
                    style.forgotPasswordTextColor,
                    requireContext()
                )
            )
            // Without a context the whole styling block ends here, and the remaining colors,
            // backgrounds and close button are left unstyled.
            binding!!.registryTextView.setTextColor(
                ColorHelper.getColor(
                    style.registryTextColor,
                    context ?: return@let
                )
            )
            binding!!.rememberPasswordInfoTextView.setTextColor(
                ColorHelper.getColor(
                    style.registryTextColor,
                    requireContext()
                )
            )
            binding!!.rememberPasswordSwitch.background = switchDrawable
            binding!!.loginButton.background =
                ColorHelper.getDrawable(requireContext(), style.loginButtonStyle)
            binding!!.loginButton.setTextColor(
                ColorHelper.getColorStateList(
                    requireContext(),
                    style.loginButtonStyle
                )
            )

            // Accessing background directly and checking if it's GradientDrawable
            (binding!!.loginOperationAreaView.background.mutate() as? GradientDrawable)?.setColor(
                ColorHelper.getColor(style.operationAreaColor, requireContext())
            )

            // When showPageClose is false, the close views keep whatever visibility the layout
            // gives them.
            if (style.showPageClose) {
                binding!!.pageCloseImageView.visibility = View.VISIBLE
                binding!!.pageCloseTouchView.visibility = View.VISIBLE
                binding!!.pageCloseImageView.setImageResource(style.pageCloseImageRes)
            }

            val dividerColor = ContextCompat.getColor(requireContext(), style.dividerColor)
            binding!!.loginMethodDividerLeftView.setBackgroundColor(dividerColor)
            binding!!.loginMethodDividerTextView.setTextColor(dividerColor)
            binding!!.loginMethodDividerRightTextView.setBackgroundColor(dividerColor)

            binding!!.googleSignInConstraintLayout.setBackgroundResource(
                if (style.useBorderedGoogleBackground) {
                    R.drawable.login_library_selector_google_sign_in_light_background_with_boder
                } else {
                    R.drawable.login_library_selector_google_sign_in_light_background
                }
            )
        }

        // Tags, the stored credentials and the field listeners are all set up only when an
        // application context is available.
        loginActivity?.applicationContext?.let { context ->
            val configUseCase = ConfigUseCase.getInstance(context)

            accountEditTextTag = getString(R.string.almevia_login_account_editText_tag)
            passwordEditTextTag = getString(R.string.almevia_login_password_editText_tag)

            // The stored account is turned into a display name, and a failed lookup yields "".
            val initialAccount =
                loginViewModel.invoiceUseCase.getAccountName(loginViewModel.configUseCase.loadAccount())
                    .getOrNull()
                    ?: ""
            isRememberPassword = initialAccount.isBlank()

            binding!!.accountEditText.setText(initialAccount)
            binding!!.accountEditText.tag = accountEditTextTag
            // On release of the delete key, the icon and button state are refreshed and the
            // keyboard is hidden. The listener returns true only for that event, and returns false
            // if the view is not an EditText.
            binding!!.accountEditText.setOnKeyListener { v, keyCode, event ->
                (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL).also { shouldRemove ->
                    if (shouldRemove) {
                        updateClearButtonIcon(
                            binding!!.accountEditText.text,
                            v as? EditText ?: return@setOnKeyListener false,
                        )
                        updateLoginButtonEnabled(
                            binding!!.accountEditText.text,
                            binding!!.passwordEditText.text
                        )
                        (loginActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                            v.windowToken,
                            0,
                        )
                    }
                }
            }
            // Added alongside the fragment's own watcher, which onResume attaches later.
            binding!!.accountEditText.addTextChangedListener(
                FormattingTextWatcher(
                    this,
                    initialAccount
                )
            )

            // A local captured by the click listener, so it persists across clicks but resets
            // whenever onViewCreated runs again. Because it starts at true, the first click sets
            // it to false, which masks the password with PasswordTransformationMethod and rotates
            // the button 180°.
            var isPasswordVisible = true
            binding!!.accountShowHideButton.setOnClickListener {
                isPasswordVisible = !isPasswordVisible
                binding!!.accountShowHideButton.rotationY = if (isPasswordVisible) 0f else 180f
                binding!!.passwordEditText.apply {
                    transformationMethod = if (isPasswordVisible) {
                        HideReturnsTransformationMethod.getInstance()
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // Moves the cursor back to the end after the transformation method is swapped.
                    setSelection(text.toString().length)
                }
            }

            val initialPassword = configUseCase.loadPassword()
            binding!!.passwordEditText.setText(initialPassword)
            binding!!.passwordEditText.tag = passwordEditTextTag
            // The Done action hides the keyboard and clicks the login button, so it goes through
            // the same captcha check and routing. The listener returns true only for Done.
            binding!!.passwordEditText.setOnEditorActionListener { v, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_DONE).also { shouldLogin ->
                    if (shouldLogin) {
                        (loginActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                            v?.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS,
                        )
                        binding!!.loginButton.performClick()
                    }
                }
            }
        }

        // Manual reload of the captcha image.
        binding!!.captchaReloadImageButton.setOnClickListener {
            binding!!.captchaView.refresh()
        }

        // Done on the captcha field submits through the login button, just like the password
        // field.
        binding!!.captchaInputEditText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { shouldSubmit ->
                if (shouldSubmit) binding!!.loginButton.performClick()
            }
        }

        updateLoginButtonEnabled(binding!!.accountEditText.text, binding!!.passwordEditText.text)

        // The preference defaults to true when the key is absent. Without an application context,
        // onViewCreated returns here, leaving the switch, login, register, forgot-password and
        // close listeners, the launch action and the LiveData observers all unset.
        binding!!.rememberPasswordSwitch.isChecked = loginActivity?.applicationContext
            ?.let { context ->
                ConfigUseCase.getInstance(context).preferences.getBoolean(
                    "almeVia_isNeedRememberPasswordKey",
                    true
                )
            } ?: return
        // The switch state is stored as savePasswordWhenLoginSuccess each time it changes.
        binding!!.rememberPasswordSwitch.setOnCheckedChangeListener { _, isChecked ->
            context?.let { ConfigUseCase.getInstance(it).savePasswordWhenLoginSuccess = isChecked }
        }
        // Releasing a touch on the label toggles the switch, and performClick keeps accessibility
        // click handling intact. Returning true consumes every touch event on the label.
        binding!!.rememberPasswordInfoTextView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                binding!!.rememberPasswordSwitch.toggle()
                v.performClick()
            }
            true
        }
        binding!!.loginButton.setOnClickListener {
            // The captcha is checked only while its group is visible. A mismatch generates a new
            // code, clears the input and sends no login request.
            if (binding!!.captchaGroup.visibility == View.VISIBLE && !isCaptchaValid()) {
                binding!!.captchaView.refresh()
                binding!!.captchaInputEditText.setText("")
                return@setOnClickListener
            }

            (loginActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                binding!!.loginButton.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS,
            )
            val (account, password) = Pair(
                binding!!.accountEditText.text.toString(),
                binding!!.passwordEditText.text.toString()
            )
            if (account.contains("@")) {
                loginWithEmail(account, password)
            } else {
                loginWithCellphone(account, password)
            }
        }

        binding!!.registryTextView.setOnClickListener {
            loginActivity?.presenter?.checkRegisterType(requireContext())
        }

        binding!!.forgotPasswordTextView.setOnClickListener {
            loginActivity?.showPageFragment(this, LoginPage.FORGOTPASSWORD)
        }

        binding!!.pageCloseTouchView.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Launch actions from the activity open a registration page or start Facebook sign-in
        // right away. For registration, currentState is set to DEFAULT so results reported later
        // carry that method.
        when (loginActivity?.loginAction) {
            LoginAction.OPEN_REGISTRY_CELLPHONE -> {
                loginActivity?.showPageFragment(this, LoginPage.REGISTRY_CELLPHONE)
                currentState = LoginMethod.DEFAULT
            }

            LoginAction.OPEN_REGISTRY_EMAIL -> {
                loginActivity?.showPageFragment(this, LoginPage.REGISTRY_EMAIL)
                currentState = LoginMethod.DEFAULT
            }

            LoginAction.FACEBOOK_SIGN_IN -> {
                binding!!.fbSignInConstraintLayout.performClick()
            }

            else -> Unit
        }

        // Observed with viewLifecycleOwner so the updates stop when the view is destroyed.
        loginViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showLoading() else hideLoading()
        }
        // The captcha group's visibility also decides whether the login button checks the captcha.
        loginViewModel.showCaptcha.observe(viewLifecycleOwner) { showCaptcha ->
            binding!!.captchaGroup.visibility = if (showCaptcha) View.VISIBLE else View.GONE
        }
    }

    /**
     * Runs in the view's lifecycle scope, so the coroutine is cancelled with the view. The
     * presenter is called only when passesAttemptLimit returns true.
     */
    fun loginWithCellphone(account: String, password: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (passesAttemptLimit(account, password)) loginActivity?.presenter?.cellphoneLogin(account, password)
        }
    }

    /**
     * The same gating as the cellphone route, but calls presenter.login for email accounts.
     */
    fun loginWithEmail(account: String, password: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (passesAttemptLimit(account, password)) loginActivity?.presenter?.login(account, password)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Account, Google and Facebook results are all forwarded the same way, tagged with the current
     * login method.
     */
    override fun onAccountLoginResult(
        success: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?,
    ) {
        applyLoginStateChange(currentState, success, errorCode, apiAction)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onGoogleLoginResult(
        success: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?,
    ) {
        applyLoginStateChange(currentState, success, errorCode, apiAction)
    }

    override fun onFacebookLoginResult(
        success: Boolean,
        errorCode: LoginErrorCode?,
        apiAction: LoginApiAction?,
    ) {
        applyLoginStateChange(currentState, success, errorCode, apiAction)
    }
}
