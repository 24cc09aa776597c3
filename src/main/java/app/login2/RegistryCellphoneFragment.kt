/*
 * Runs the cellphone registration screen: onCreateView looks up every required view, throws a
 * NullPointerException naming the first one that is missing, and packs them into an
 * AccountFormBinding. onViewCreated then wires the toolbar, applies the activity's registerStyle
 * overrides, fills the country-code spinner with flag drawables, builds the "click to login" link
 * and starts observing the LoginViewModel. The text watcher is added in onResume and removed in
 * onPause, and each edit reformats the number and re-checks whether the next-step button may be
 * enabled. Dialog callbacks pass failure codes to an ApiActionCallback chosen by the current
 * account type. binding lives only from onCreateView to onDestroyView, so every binding!! access
 * assumes that window.
 */
package app.login2

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.privovio.almevia.view.custom.TitleTextView
import com.privovio.shaogaoinvoice.R
import login.ui.AccountFormBinding
import login.ui.ReedSolomonDecoder
import login.ui.ToolbarBinding
import app.login.dialog.BaseLoginFragment
import app.spinner.ImageSpinnerAdapter
import app.ui.verify.EventObserver
import app.ui.verify.StateObserver
import app.util.EditTextHelper
import login2.LoginViewModel
import login.ScreenTouchListener
import login.api.ApiActionCallback
import app.dialog3.AccountProvider
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorCode
import app.dialog3.LoginErrorType
import login.style.StyleResolver
import app.login.profileHolder
import style.infoTextColor
import v7.backgroundResource
import v7.editTextTextColor
import v7.errorInfoTextColor
import v7.inputInfoTextColor
import v7.nextStepButtonStyle
import v7.toolbarTitleColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistryCellphoneFragment :
    BaseLoginFragment(),
    TextWatcher,
    AdapterView.OnItemSelectedListener {

    /**
     * Holds the views found in onCreateView and is cleared in onDestroyView. Code that can run
     * after the view is gone, such as posted runnables, uses binding?. instead of binding!!.
     */
    @JvmField var binding: AccountFormBinding? = null

    /**
     * Set to true by onSkipped and to false by onDialogDismissed. Both changes are posted to the
     * progress layout and happen only while an activity is attached.
     */
    @JvmField var hasPendingState = false

    /**
     * Koin view model delegate; the LoginViewModel is created on the first getViewModel() call and
     * the same instance is returned after that.
     */
    val viewModelLazy: Lazy<LoginViewModel> = viewModel()

    /**
     * A copy of confirmButton's left, top, right and bottom, taken once in onViewCreated. It does
     * not follow later layout changes.
     */
    @JvmField var buttonRect: Rect? = null

    companion object {
        /**
         * Spinner index that onViewCreated selects first, which is the first country code in the
         * array.
         */
        const val ZERO = 0
    }

    /**
     * Sends the privacy-not-confirmed error through the base class's onApiFailure path with the
     * DEFAULT action, so it is handled like any other API failure.
     */
    fun showPrivacyNotConfirm() {
        onApiFailure(LoginErrorType.PRIVACY_NOT_CONFIRM, LoginApiAction.DEFAULT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, then the reference is dropped so the destroyed view tree is not kept
        // alive; any later binding!! here throws.
        binding = null
    }

    override fun onPause() {
        // Pairs with the add in onResume; without the removal, each resume would register this
        // watcher again and every edit would run afterTextChanged once per copy.
        binding!!.inputEditText.removeTextChangedListener(this)

        val activity = activity ?: return
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden using the focused view's window token; if no view has focus,
        // nothing is hidden.
        if (inputMethodManager != null) {
            activity.currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(
                    it.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        // The watcher and the editor action listener are attached on each resume;
        // EditorActionListener receives this fragment.
        binding!!.inputEditText.addTextChangedListener(this)
        binding!!.inputEditText.setOnEditorActionListener(EditorActionListener(this))

        // Recomputes the button state in case the text or the checkbox changed while the watcher
        // was detached.
        updateNextButtonState()
        super.onResume()
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes the same flag array that onViewCreated loaded for the adapter, so
        // position 0 gives the first flag. The TypedArray is recycled at the end.
        val typedArray = resources.obtainTypedArray(R.array.cellphone_countryCode_drawables_almevia)
        val drawable = typedArray.getDrawable(position)

        // The selected view may be null or not a TextView; the safe calls then skip the icon and
        // the colour.
        val spinnerText = view as? TextView
        spinnerText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // Uses the style's country-code colour when a login activity and style exist, otherwise
        // the default spinner colour resource.
        val textColor = getLoginActivity()?.registerStyle?.countryCodeTextColor
            ?: R.color.almevia_countryCode_spinner_textColor
        val color = ContextCompat.getColor(requireContext(), textColor)
        spinnerText?.setTextColor(color)
        typedArray.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view and several controls share one clickListener instance.
        view.setOnClickListener(clickListener)
        val title = getString(R.string.almevia_registry_cellphone_title)
        val loginActivity = getLoginActivity()
        // The toolbar becomes the support action bar with the up arrow shown, and its own title is
        // blanked so only the title TextView shows text.
        val toolbar = binding!!.toolbar.toolbar as Toolbar?
        val titleText = binding!!.toolbar.toolbarTitleTextView
        titleText.text = title
        loginActivity?.setSupportActionBar(toolbar)
        loginActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.title = ""
        // style
        val registerStyle = getLoginActivity()?.registerStyle
        // Overrides apply only when a style exists and useDefaultStyle is false; otherwise the
        // layout's own colours and backgrounds stay.
        if (registerStyle != null && !registerStyle.useDefaultStyle) {
            binding!!.toolbar.toolbarTitleTextView.setTextColor(
                StyleResolver.resolveColor(registerStyle.toolbarTitleColor, requireContext())
            )
            binding!!.formLayout.setBackgroundResource(registerStyle.backgroundResource)
            binding!!.hintText.setBackgroundResource(registerStyle.countryCodeDivideLineBackground)
            binding!!.errorText.setTextColor(
                StyleResolver.resolveColor(registerStyle.inputInfoTextColor, requireContext())
            )
            binding!!.inputEditText.apply {
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        registerStyle.editTextTextColor
                    )
                )
                setHintTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        registerStyle.editTextHintColor
                    )
                )
            }
            (binding!!.subtitleText.background.mutate() as? GradientDrawable)?.apply {
                // The background was mutate()d above so setColor changes only this view's drawable
                // and not shared drawable state. If the background is not a GradientDrawable, the
                // cast yields null and no colour is set.
                setColor(StyleResolver.resolveColor(registerStyle.editTextBackgroundColor, requireContext()))
            }
            // Adds a stroke to the same mutated background; the colour and width come from the
            // style, with defaults, inside applyEditTextBorder.
            binding!!.subtitleText.let { applyEditTextBorder(it) }
            binding!!.descriptionText.setTextColor(
                StyleResolver.resolveColor(registerStyle.errorInfoTextColor, requireContext())
            )

            // Both button backgrounds are built by StyleResolver from the style's button
            // descriptors instead of being taken from drawables.
            binding!!.confirmButton.background =
                StyleResolver.createBackground(requireContext(), registerStyle.goToEmailButtonStyle)
            binding!!.editButton.background =
                StyleResolver.createBackground(requireContext(), registerStyle.guestButtonStyle)
            binding!!.emailText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    registerStyle.guestButtonStyle.textColor
                )
            )
            val iconColor = ContextCompat.getColor(requireContext(), registerStyle.guestIconTint)
            binding!!.iconImage.imageTintList = ColorStateList.valueOf(iconColor)
            binding!!.nameText.setTextColor(
                StyleResolver.resolveColor(registerStyle.goToEmailButtonStyle.infoTextColor, requireContext())
            )
            // Shows or hides the whole guest group at once, depending on the style's showGuest
            // flag.
            binding!!.group.visibility = if (registerStyle.showGuest) View.VISIBLE else View.GONE
            binding!!.avatarImage.setImageResource(registerStyle.goToCellphoneIcon)
            binding!!.statusText.setTextColor(
                StyleResolver.resolveColor(registerStyle.otherWayInfoTextColor, requireContext())
            )
            binding!!.dividerTop.setBackgroundResource(registerStyle.otherWayDivideLineBackground)
            binding!!.dividerBottom.setBackgroundResource(registerStyle.otherWayDivideLineBackground)
            // One privacy colour is resolved once and applied to all four privacy-related texts.
            val color = StyleResolver.resolveColor(registerStyle.privacyTextColor, requireContext())
            binding!!.usernameText.setTextColor(color)
            binding!!.countryText.setTextColor(color)
            binding!!.phoneText.setTextColor(color)
            binding!!.passwordText.setTextColor(color)
            binding!!.saveButton.apply {
                background = StyleResolver.createBackground(requireContext(), registerStyle.nextStepButtonStyle)
                setTextColor(StyleResolver.createTextColor(requireContext(), registerStyle.nextStepButtonStyle))
            }
            binding!!.termsText.setText(registerStyle.suggestionText)
            binding!!.termsText.setTextColor(
                StyleResolver.resolveColor(registerStyle.suggestionTextColor, requireContext())
            )
            binding!!.titleText.setTextColor(
                ContextCompat.getColor(requireContext(), registerStyle.alreadyHasAccountTextColor)
            )
            // Chooses the bordered or plain light background selector according to
            // googleSignInWithBorder.
            binding!!.cardLayout.setBackgroundResource(
                if (registerStyle.googleSignInWithBorder) {
                    R.drawable.login_library_selector_google_sign_in_light_background_with_boder
                } else {
                    R.drawable.login_library_selector_google_sign_in_light_background
                }
            )
            val checkBoxColor = StyleResolver.resolveColor(registerStyle.policyCheckBoxTint, requireContext())
            binding!!.rememberCheckBox.buttonTintList = ColorStateList.valueOf(checkBoxColor)
        }

        // These controls share the same listener instance, which is created at construction and
        // given this fragment.
        binding!!.saveButton.setOnClickListener(clickListener)
        binding!!.cardLayout.setOnClickListener(clickListener)
        binding!!.contentLayout.setOnClickListener(clickListener)
        binding!!.passwordText.setOnClickListener(clickListener)
        binding!!.editButton.setOnClickListener(clickListener)

        val hasAccountText = getString(R.string.login_library_click_to_login)
        val promptText = getString(
            R.string.login_library_already_has_account_click_to_login_template,
            hasAccountText
        )
        // The link covers the spot where hasAccountText appears in the filled template; for
        // example, if it starts at index 10 and has 5 characters, the span covers 10 to 15. The
        // template must contain the text, because indexOf returns -1 and setSpan rejects a
        // negative start.
        val linkStartIndex = promptText.indexOf(hasAccountText)
        val spannable = SpannableString(promptText)
        spannable.setSpan(
            LoginLinkSpan(this),
            linkStartIndex,
            linkStartIndex + hasAccountText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.titleText.text = spannable
        // LinkMovementMethod is what passes touches on the span to it; the transparent highlight
        // stops a coloured box from flashing on press.
        binding!!.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding!!.titleText.highlightColor = Color.TRANSPARENT

        binding!!.countryText.setOnClickListener(clickListener)
        // 設定國碼
        val countryCodes =
            resources.getStringArray(R.array.cellphone_countryCodes_almevia)

        // Flags are read by the same index as the codes. A null drawable is skipped, so the list
        // can then be shorter than countryCodes; for example, a null at index 2 moves flag 3 into
        // position 2.
        val typedArrayFlag =
            resources.obtainTypedArray(R.array.cellphone_countryCode_drawables_almevia)
        val flagDrawables = mutableListOf<Drawable>().apply {
            for (index in countryCodes.indices) {
                typedArrayFlag.getDrawable(index)?.let { add(it) }
            }
        }
        // Released right after the drawables are copied out, since a TypedArray must not be used
        // after recycle.
        typedArrayFlag.recycle()

        val adapter = ImageSpinnerAdapter(
            requireContext(),
            R.layout.textview_countrycode_spinner_item_almevia,
            android.R.id.text1,
            countryCodes,
            flagDrawables
        )
        // The drop-down rows use their own layout, separate from the layout of the collapsed item.
        adapter.setDropDownViewResource(R.layout.textview_countrycode_spinner_dropdown_item_almevia)
        binding!!.countrySpinner.adapter = adapter
        binding!!.countrySpinner.onItemSelectedListener = this
        // The initial selection is posted to run later; by then the view may be destroyed, hence
        // binding?. here.
        binding!!.countrySpinner.post {
            binding?.countrySpinner?.setSelection(ZERO)
        }
        // 地區碼是否可用
        if (countryCodes.size == 1) {
            binding!!.countrySpinner.isEnabled = false
        }

        val rect = Rect(
            binding!!.confirmButton.left,
            binding!!.confirmButton.top,
            binding!!.confirmButton.right,
            binding!!.confirmButton.bottom
        )
        buttonRect = rect
        // ScreenTouchListener receives this fragment and 1, and the button keeps its normal click
        // listener as well.
        binding!!.confirmButton.setOnTouchListener(ScreenTouchListener(this, 1))
        binding!!.confirmButton.setOnClickListener(clickListener)
        binding!!.rememberCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this))
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        getViewModel().loginResult.observe(viewLifecycleOwner, StateObserver(this, 1))
        getViewModel().verifyCodeResult.observe(viewLifecycleOwner, EventObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // machinery.
        val root = inflater.inflate(R.layout.fragment_registry_cellphone_almevia, container, false)

        // Each lookup either returns the view or throws the NullPointerException built by
        // missingView, so a broken layout fails at the first missing ID.
        val alreadyHasAccountTextView = root.findViewById<TextView>(R.id.already_has_account_textView)
            ?: throw missingView(root, R.id.already_has_account_textView)
        val backgroundTextView = root.findViewById<TextView>(R.id.cellphone_account_editText_background_textView)
            ?: throw missingView(root, R.id.cellphone_account_editText_background_textView)
        val topGuideline = root.findViewById<Guideline>(R.id.cellphone_account_editText_top_guideline)
            ?: throw missingView(root, R.id.cellphone_account_editText_top_guideline)
        val errorTextView = root.findViewById<TextView>(R.id.cellphone_account_error_info_textView)
            ?: throw missingView(root, R.id.cellphone_account_error_info_textView)
        val infoTextView = root.findViewById<TextView>(R.id.cellphone_account_input_info_textView)
            ?: throw missingView(root, R.id.cellphone_account_input_info_textView)
        val countrySpinner = root.findViewById<Spinner>(R.id.cellphone_countryCode_spinner)
            ?: throw missingView(root, R.id.cellphone_countryCode_spinner)
        val goToEmailButton = root.findViewById<Button>(R.id.cellphone_goTo_email_button)
            ?: throw missingView(root, R.id.cellphone_goTo_email_button)
        val divideLine = root.findViewById<TextView>(R.id.divideLine_cellphone_countryCodeDivideLineView)
            ?: throw missingView(root, R.id.divideLine_cellphone_countryCodeDivideLineView)
        val topGuideline2 = root.findViewById<Guideline>(R.id.divideLine_top_guideline)
            ?: throw missingView(root, R.id.divideLine_top_guideline)
        val fbConstraintLayout = root.findViewById<ConstraintLayout>(R.id.fb_sign_in_constraintLayout)
            ?: throw missingView(root, R.id.fb_sign_in_constraintLayout)
        val fbSignInTextView = root.findViewById<TextView>(R.id.fb_sign_in_textView)
            ?: throw missingView(root, R.id.fb_sign_in_textView)
        val cellphoneIcon = root.findViewById<ImageView>(R.id.goTo_cellphone_button_icon_imageView)
            ?: throw missingView(root, R.id.goTo_cellphone_button_icon_imageView)
        val gotToEmailInfoTextView = root.findViewById<TextView>(R.id.goTo_email_info_textView)
            ?: throw missingView(root, R.id.goTo_email_info_textView)
        val googleConstraintLayout = root.findViewById<ConstraintLayout>(R.id.google_sign_in_constraintLayout)
            ?: throw missingView(root, R.id.google_sign_in_constraintLayout)
        val googleSignInTextView = root.findViewById<TextView>(R.id.google_sign_in_textView)
            ?: throw missingView(root, R.id.google_sign_in_textView)
        val guestButton = root.findViewById<Button>(R.id.guest_button)
            ?: throw missingView(root, R.id.guest_button)
        val guestButtonGroup = root.findViewById<Group>(R.id.guest_button_group)
            ?: throw missingView(root, R.id.guest_button_group)
        val guestTextView = root.findViewById<TextView>(R.id.guest_button_text_textView)
            ?: throw missingView(root, R.id.guest_button_text_textView)
        val guestIcon = root.findViewById<ImageView>(R.id.guest_icon_imageView)
            ?: throw missingView(root, R.id.guest_icon_imageView)
        val loadingInclude = root.findViewById<View>(R.id.loading_include)
            ?: throw missingView(root, R.id.loading_include)
        // The nested loading layout is wrapped in its own binding through ReedSolomonDecoder.bind.
        val loadingBinding = ReedSolomonDecoder.bind(loadingInclude)
        val moreActionTopGuideline = root.findViewById<Guideline>(R.id.more_action_button_first_top_guideline)
            ?: throw missingView(root, R.id.more_action_button_first_top_guideline)
        val nextStepButton = root.findViewById<Button>(R.id.next_step_button)
            ?: throw missingView(root, R.id.next_step_button)
        val otherWayInfoTextView = root.findViewById<TextView>(R.id.other_way_info_textView)
            ?: throw missingView(root, R.id.other_way_info_textView)
        val otherWayLeftDivideLine = root.findViewById<View>(R.id.other_way_left_divideLine_view)
            ?: throw missingView(root, R.id.other_way_left_divideLine_view)
        val otherWayRightDivideLine = root.findViewById<View>(R.id.other_way_right_divideLine_view)
            ?: throw missingView(root, R.id.other_way_right_divideLine_view)
        val policyApproveCheckBox = root.findViewById<CheckBox>(R.id.policy_approve_checkBox)
            ?: throw missingView(root, R.id.policy_approve_checkBox)
        val privacyLicenseTextView = root.findViewById<TextView>(R.id.privacy_license_text_textView)
            ?: throw missingView(root, R.id.privacy_license_text_textView)
        val privacyServiceStartTextView = root.findViewById<TextView>(R.id.privacy_service_start_textView)
            ?: throw missingView(root, R.id.privacy_service_start_textView)
        val privacyTopGuideline = root.findViewById<Guideline>(R.id.privacy_top_guideline)
            ?: throw missingView(root, R.id.privacy_top_guideline)
        val registryCellphoneAccountEditText = root.findViewById<EditText>(R.id.registry_cellphone_account_editText)
            ?: throw missingView(root, R.id.registry_cellphone_account_editText)
        val registryFullLeftGuideline = root.findViewById<Guideline>(R.id.registry_full_left_guideline)
            ?: throw missingView(root, R.id.registry_full_left_guideline)
        val registryFullRightGuideline = root.findViewById<Guideline>(R.id.registry_full_right_guideline)
            ?: throw missingView(root, R.id.registry_full_right_guideline)
        // The layout root must be a ConstraintLayout; otherwise this cast throws
        // ClassCastException.
        val rootLayout = root as ConstraintLayout
        val sendRequestButtonTopGuideline = root.findViewById<Guideline>(R.id.send_request_button_top_guideline)
            ?: throw missingView(root, R.id.send_request_button_top_guideline)
        val serviceLicenseTextView = root.findViewById<TextView>(R.id.service_license_text_textView)
            ?: throw missingView(root, R.id.service_license_text_textView)
        val serviceAndPrivacyTextView = root.findViewById<TextView>(R.id.service_privacy_and_textView)
            ?: throw missingView(root, R.id.service_privacy_and_textView)
        val suggestionWordTextView = root.findViewById<TextView>(R.id.suggestion_word_textView)
            ?: throw missingView(root, R.id.suggestion_word_textView)
        val suggestionWordTopGuideline = root.findViewById<Guideline>(R.id.suggestion_word_textView_top_guideline)
            ?: throw missingView(root, R.id.suggestion_word_textView_top_guideline)
        val toolbarInclude = root.findViewById<View>(R.id.toolbar_include)
            ?: throw missingView(root, R.id.toolbar_include)
        val toolbarBinding = ToolbarBinding.bind(toolbarInclude)

        // Arguments are positional, so their order must match the AccountFormBinding constructor
        // exactly. rootLayout is passed both first and again later in the list.
        binding = AccountFormBinding(
            rootLayout,
            alreadyHasAccountTextView,
            backgroundTextView,
            topGuideline,
            errorTextView,
            infoTextView,
            countrySpinner,
            goToEmailButton,
            divideLine,
            topGuideline2,
            fbConstraintLayout,
            fbSignInTextView,
            cellphoneIcon,
            gotToEmailInfoTextView,
            googleConstraintLayout,
            googleSignInTextView,
            guestButton,
            guestButtonGroup,
            guestTextView,
            guestIcon,
            loadingBinding,
            moreActionTopGuideline,
            nextStepButton,
            otherWayInfoTextView,
            otherWayLeftDivideLine,
            otherWayRightDivideLine,
            policyApproveCheckBox,
            privacyLicenseTextView,
            privacyServiceStartTextView,
            privacyTopGuideline,
            registryCellphoneAccountEditText,
            registryFullLeftGuideline,
            registryFullRightGuideline,
            rootLayout,
            sendRequestButtonTopGuideline,
            serviceLicenseTextView,
            serviceAndPrivacyTextView,
            suggestionWordTextView,
            suggestionWordTopGuideline,
            toolbarBinding
        )
        return root
    }

    /** Builds the error thrown when a required view of the layout is missing. */
    private fun missingView(root: View, id: Int): NullPointerException {
        // getResourceName gives the full "package:type/name" form and throws
        // Resources.NotFoundException for an unknown ID.
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Created during construction, so it already exists when onViewCreated hands it to the views.
     */
    val clickListener: View.OnClickListener = RegistryCellphoneClickListener(this)

    /**
     * The flag is set on the progress layout's message queue, after work already queued there. A
     * null binding skips the call, and a progress root that is not a ConstraintLayout makes the
     * cast throw.
     */
    override fun onSkipped() {
        binding?.progressBinding
            ?.root
            ?.let { it as ConstraintLayout }
            ?.let { layout ->
                layout.post {
                    activity?.let {
                        hasPendingState = true
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the view model after the base class has seen it.
        getViewModel().onActivityResult(requestCode, resultCode, data)
    }

    override fun afterTextChanged(editable: Editable?) {
        // The enabled state is computed from the text as it is before reformatting.
        updateNextButtonState()

        // The watcher is removed while EditTextHelper.reformat rewrites the text. Otherwise that
        // rewrite would call afterTextChanged again and loop forever.
        binding!!.inputEditText.apply {
            removeTextChangedListener(this@RegistryCellphoneFragment)
            EditTextHelper.reformat(this)
            addTextChangedListener(this@RegistryCellphoneFragment)
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Enabled only when both conditions hold: empty text with the box checked stays disabled,
     * "912" with the box unchecked stays disabled, and "912" with the box checked is enabled.
     */
    fun updateNextButtonState() {
        val hasInputText = binding!!.inputEditText.text.isNotEmpty()
        val isRememberChecked = binding!!.rememberCheckBox.isChecked

        binding!!.saveButton.isEnabled = hasInputText && isRememberChecked
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    fun applyEditTextBorder(editText: View) {
        // Falls back to a transparent border colour and the default width dimen when there is no
        // style.
        val borderColorColor =
            getLoginActivity()?.registerStyle?.editTextBorderColor ?: android.R.color.transparent
        val borderWidthId = getLoginActivity()?.registerStyle?.editTextBorderWidth
            ?: R.dimen.almevia_editText_borderWidth

        val resources = getResources()
        val context = requireContext()

        // Mutated so the stroke affects only this view; getDimension gives pixels, and toInt
        // truncates them, so 2.25 becomes 2.
        val gradientDrawable = editText.background.mutate() as? GradientDrawable
        gradientDrawable?.apply {
            setStroke(
                resources.getDimension(borderWidthId).toInt(),
                ContextCompat.getColor(context, borderColorColor)
            )
        }
    }

    fun dispatchLoginResult(success: Boolean, errorCode: LoginErrorCode?) {
        // Only failures that carry a code are passed on; a success or a null code does nothing.
        if (errorCode != null && !success) {
            // A CELLPHONE account type sends the code to onCellphoneError, and every other type,
            // including null, sends it to onOtherError.
            if ((getLoginActivity()?.presenter?.profileHolder?.accountType
                        as AccountProvider?) == AccountProvider.CELLPHONE
            ) {
                // A null cached value skips the call; a value that is not an ApiActionCallback
                // makes the cast throw.
                getLoginActivity()?.presenter?.profileHolder?.cachedValue
                    ?.let { it as ApiActionCallback }
                    ?.onCellphoneError(errorCode)
            } else {
                getLoginActivity()?.presenter?.profileHolder?.cachedValue
                    ?.let { it as ApiActionCallback }
                    ?.onOtherError(errorCode)
            }
        }
    }

    override fun onConfirm(
        success: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
        // The confirm, cancel and dismiss callbacks all route through dispatchLoginResult, so the
        // action argument is ignored.
        dispatchLoginResult(success, errorCode)
    }

    override fun onCancel(
        success: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
        dispatchLoginResult(success, errorCode)
    }

    override fun onDismiss(
        success: Boolean,
        errorCode: LoginErrorCode?,
        action: LoginApiAction?
    ) {
        dispatchLoginResult(success, errorCode)
    }

    override fun onDialogDismissed() {
        // Mirrors onSkipped: it clears the flag through the same posted, activity-checked path.
        binding?.progressBinding
            ?.root
            ?.let { it as ConstraintLayout }
            ?.let { layout ->
                layout.post {
                    activity?.let {
                        hasPendingState = false
                    }
                }
            }
    }

    fun getViewModel(): LoginViewModel {
        // The first access creates the view model through Koin, and later calls return the same
        // instance.
        return viewModelLazy.value
    }
}
