/*
 * Builds the email step of a registration screen by inflating its layout, finding each required
 * child view and packing them into one AccountSetupBinding, then styling and wiring those views.
 * onCreateView must succeed before onViewCreated and the other members that read binding!!, and
 * onDestroyView clears the binding again, so those calls work only while the view exists. User
 * input leaves through listener objects and a text watcher that writes an InputLength state into
 * the view model. Results come back through four view-model LiveData streams observed against the
 * view lifecycle. As an ApiActionHandler it shows and hides the loading overlay, opens error
 * dialogs and starts intents.
 */
package app.login2

import android.graphics.Rect
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import api.ApiActionHandler

import app.dialog.SimpleTextWatcher
import app.dialog2.SelectionDialogFragment
import app.dialog3.LoginApiAction
import app.dialog3.LoginErrorType
import style.ButtonStyle
import style.createCheckBoxTextColor
import style.createStyledButtonBackground
import style.createTextColorStateList
import style.helper
import v7.captionColor
import v7.checkBoxTint
import v7.descriptionColor
import v7.dividerRes
import v7.formBackground
import v7.hasBorder
import v7.iconRes
import v7.iconTint
import v7.inputHintColor
import v7.inputTextColor
import v7.isDefaultStyle
import v7.isGuestVisible
import v7.labelColor
import v7.primaryButtonStyle
import v7.saveButtonStyle
import v7.secondaryButtonStyle
import v7.statusColor
import v7.subtitleColor
import v7.termsColor
import v7.termsTextValue
import v7.titleColor
import app.login.state.VerifyCodeState
import app.registry.LoginViewModel
import app.ui.visibility.ViewVisibilityController
import login.ui.AccountSetupBinding
import login.ui.ReedSolomonDecoder
import login.ui.ToolbarBinding
import com.privovio.almevia.view.base.AlmeViaMainActivity
import com.privovio.shaogaoinvoice.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.getColorCompat
import util.setEditTextCursorColor

/**
 * Meets ApiActionHandler by turning its calls into work on this page: posting loading overlay
 * changes, showing a SelectionDialogFragment for errors and starting activities through the host.
 */
class RegistryEmailFragment : Fragment(), ApiActionHandler {
    /**
     * Resolved by Koin's viewModel delegate on first access and then cached, so the watcher,
     * onActivityResult and the four observers all reach the same LoginViewModel instance.
     */
    val viewModel: LoginViewModel by viewModel()

    /**
     * Holds a value only from a successful onCreateView until onDestroyView. The binding!! reads
     * throw a NullPointerException outside that window. showLoading and hideLoading use safe calls
     * and do nothing instead.
     */
    @JvmField var binding: AccountSetupBinding? = null
    @JvmField var buttonRect: Rect? = null

    /** Set once the finger leaves the go-to-cellphone button during a press (ButtonTouchListener). */
    @JvmField var touchMovedOut = false

    /**
     * A single instance is set on six views: next step, Google, Facebook, guest and the two
     * license texts. It therefore receives every click from all of them.
     */
    val sharedClickListener: View.OnClickListener = RegistryEmailClickListener(this)

    var isRequestPending: Boolean = false

    /**
     * Reports only whether the field is empty, never the text itself. Typing "a" posts
     * InputLength(true) and clearing the field posts InputLength(false). A null Editable becomes
     * "" and so counts as empty.
     */
    val emailTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            val input = editable?.toString() ?: ""
            val isNotEmpty = input.isNotEmpty()
            viewModel.mutableEvent.value = VerifyCodeState.InputLength(isNotEmpty)
        }
    }

    /**
     * Built once, on first access, from binding!!, so that first read must happen while the view
     * exists. Lazy caches the result, so a later view does not get a new controller through this
     * field.
     */
    @JvmField val loadingStateLazy = lazy {
        ViewVisibilityController(binding!!.loadingInclude.root)
    }

    /**
     * The button is enabled only when the privacy box is confirmed and the input counts as
     * present. With a state, canSendVerifyCode decides. Without one, either the button's current
     * enabled state or a non-blank field decides. For example, a null state, a disabled button and
     * text "  " give false. A null state with text "a@b" and confirmation gives true.
     */
    fun updateNextButtonEnabled(verifyCodeState: VerifyCodeState.InputLength?, isPrivacyConfirmed: Boolean) {
        if (verifyCodeState == null) {
            // Without a state, an already enabled button or a non-blank input counts as valid
            val hasInput = binding!!.nextStepButton.isEnabled ||
                binding!!.registryEmailAccountEditText.text.isNotBlank()
            // In this branch a button that is already enabled stays enabled while confirmation
            // holds, even if the field has since become blank.
            binding!!.nextStepButton.isEnabled = hasInput && isPrivacyConfirmed
        } else {
            binding!!.nextStepButton.isEnabled = verifyCodeState.canSendVerifyCode && isPrivacyConfirmed
        }
    }

    /**
     * The layout is inflated unattached, with false, because the framework adds the returned view
     * itself. The run block returns the root once every lookup succeeds. Any missing view leaves
     * the block early, and the code after it reports the last recorded id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_registry_email_loginlinbrary,
            container,
            false
        )
        // Each lookup records its id first so that a missing view can be reported by name
        var missingId = R.id.already_has_account_textView
        // return@run exits only this block, so falling out of it always means a lookup failed. The
        // return root inside it returns from onCreateView.
        run {
            val alreadyHasAccountTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.divideLine_top_guideline
            val divideLineTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.email_account_editText_top_guideline
            val emailAccountEditTextTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.email_account_error_Info_textView
            val emailAccountErrorInfoTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.email_account_input_info_textView
            val emailAccountInputInfoTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.fb_sign_in_constraintLayout
            val fbSignInConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.fb_sign_in_textView
            val fbSignInTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.go_to_cellphone_button
            val goToCellphoneButton =
                ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.goTo_cellphone_button_icon_imageView
            val goToCellphoneButtonIconImageView =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.goTo_cellphone_button_info_textView
            val goToCellphoneButtonInfoTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.google_sign_in_constraintLayout
            val googleSignInConstraintLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.google_sign_in_textView
            val googleSignInTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.guest_button
            val guestButton =
                ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.guest_button_group
            val guestButtonGroup =
                ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.guest_button_text_textView
            val guestButtonTextTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.guest_icon_imageView
            val guestIconImageView =
                ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.loading_include
            val loadingIncludeView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            // Wraps the included loading layout in its own binding. That binding becomes
            // binding.loadingInclude, whose root showLoading and hideLoading work on.
            val loadingInclude = ReedSolomonDecoder.bind(loadingIncludeView)
            missingId = R.id.more_action_button_first_top_guideline
            val moreActionButtonFirstTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.next_step_button
            val nextStepButton =
                ViewBindings.findChildViewById<Button>(view, missingId) ?: return@run
            missingId = R.id.other_way_info_textView
            val otherWayInfoTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.other_way_left_divideLine_view
            val otherWayLeftDivideLineView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.other_way_right_divideLine_view
            val otherWayRightDivideLineView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = R.id.policy_approve_checkBox
            val policyApproveCheckBox =
                ViewBindings.findChildViewById<CheckBox>(view, missingId) ?: return@run
            missingId = R.id.privacy_license_text_textView
            val privacyLicenseTextTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.privacy_service_start_textView
            val privacyServiceStartTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.privacy_top_guideline
            val privacyTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.registry_email_account_editText
            val registryEmailAccountEditText =
                ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException. The same root is passed to AccountSetupBinding twice, first and
            // again later in the argument list.
            val root = view as ConstraintLayout
            missingId = R.id.registry_full_left_guideline
            val registryFullLeftGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.registry_full_right_guideline
            val registryFullRightGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.send_request_button_top_guideline
            val sendRequestButtonTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.service_license_text_textView
            val serviceLicenseTextTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.service_privacy_and_textView
            val servicePrivacyAndTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.suggestion_word_textView
            val suggestionWordTextView =
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.suggestion_word_textView_top_guideline
            val suggestionWordTextViewTopGuideline =
                ViewBindings.findChildViewById<Guideline>(view, missingId) ?: return@run
            missingId = R.id.toolbar_include
            val toolbarIncludeView =
                ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            val toolbarInclude = ToolbarBinding.bind(toolbarIncludeView)
            // Assigned only after every lookup has succeeded, so binding never holds a partial set
            // of views.
            binding = AccountSetupBinding(
                root,
                alreadyHasAccountTextView,
                divideLineTopGuideline,
                emailAccountEditTextTopGuideline,
                emailAccountErrorInfoTextView,
                emailAccountInputInfoTextView,
                fbSignInConstraintLayout,
                fbSignInTextView,
                goToCellphoneButton,
                goToCellphoneButtonIconImageView,
                goToCellphoneButtonInfoTextView,
                googleSignInConstraintLayout,
                googleSignInTextView,
                guestButton,
                guestButtonGroup,
                guestButtonTextTextView,
                guestIconImageView,
                loadingInclude,
                moreActionButtonFirstTopGuideline,
                nextStepButton,
                otherWayInfoTextView,
                otherWayLeftDivideLineView,
                otherWayRightDivideLineView,
                policyApproveCheckBox,
                privacyLicenseTextTextView,
                privacyServiceStartTextView,
                privacyTopGuideline,
                registryEmailAccountEditText,
                root,
                registryFullLeftGuideline,
                registryFullRightGuideline,
                sendRequestButtonTopGuideline,
                serviceLicenseTextTextView,
                servicePrivacyAndTextView,
                suggestionWordTextView,
                suggestionWordTextViewTopGuideline,
                toolbarInclude
            )
            return root
        }
        // getResourceName returns the package:type/entry form. A missing next step button
        // therefore produces a message ending in id/next_step_button instead of a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * After the base handling, each result is passed unchanged to the view model. Request and
     * result codes are interpreted there, not here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both the post and the later visibility change go through binding with safe calls. A call
     * before the view exists posts nothing, and a runnable that runs after onDestroyView finds
     * binding null and does nothing.
     */
    override fun showLoading() {
        binding?.loadingInclude?.root?.post { binding?.loadingInclude?.root?.visibility = View.VISIBLE }
    }

    /**
     * Like showLoading, this does nothing while binding is null. The hiding is left to
     * HideLayoutRunnable, which runs later on the loading view's message queue.
     */
    override fun hideLoading() {
        binding?.loadingInclude?.root?.post(HideLayoutRunnable(this))
    }

    /**
     * Custom styling is applied only when the host is a AlmeViaMainActivity with a non-null,
     * non-default registerStyle. Otherwise the layout's own colours and drawables stay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activityLocal = activity as? AlmeViaMainActivity
        activityLocal?.registerStyle?.let { style ->
            if (!style.isDefaultStyle) {
                // binding!! here relies on onCreateView having returned normally. The style is
                // applied in one pass and is not reapplied if registerStyle changes later.
                binding!!.apply {
                    toolbarInclude.toolbarTitleTextView.setTextColor(
                        requireContext().getColorCompat(style.titleColor)
                    )

                    registryFragmentBody.setBackgroundResource(style.formBackground)

                    emailAccountInputInfoTextView.setTextColor(
                        requireContext().getColorCompat(style.descriptionColor)
                    )

                    registryEmailAccountEditText.apply {
                        setTextColor(requireContext().getColorCompat(style.inputTextColor))
                        setHintTextColor(requireContext().getColorCompat(style.inputHintColor))
                        setEditTextCursorColor(
                            style.inputCursorRes,
                            style.inputHandleRes,
                            style.inputHandleColor
                        )
                    }

                    emailAccountErrorInfoTextView.setTextColor(
                        requireContext().getColorCompat(style.subtitleColor)
                    )

                    // Each of the three buttons gets a background from a different style entry:
                    // primary for the cellphone button, secondary for guest and save for next
                    // step.
                    goToCellphoneButton.background =
                        ButtonStyle.helper.createStyledButtonBackground(
                            requireContext(),
                            style.primaryButtonStyle
                        )

                    goToCellphoneButtonInfoTextView.setTextColor(
                        requireContext().getColorCompat(style.primaryButtonStyle.textColor)
                    )

                    goToCellphoneButtonIconImageView.setImageResource(style.iconRes)

                    guestButton.background =
                        ButtonStyle.helper.createStyledButtonBackground(
                            requireContext(),
                            style.secondaryButtonStyle
                        )

                    guestButtonTextTextView.setTextColor(
                        requireContext().getColorCompat(style.secondaryButtonStyle.textColor)
                    )

                    guestIconImageView.imageTintList = ColorStateList.valueOf(
                        requireContext().getColorCompat(style.iconTint)
                    )

                    // Setting the Group changes the visibility of every view it references at
                    // once. With the default style this line never runs, so the layout's own guest
                    // visibility stays.
                    val guestVisibility = if (style.isGuestVisible) View.VISIBLE else View.GONE
                    guestButtonGroup.visibility = guestVisibility

                    otherWayInfoTextView.setTextColor(
                        requireContext().getColorCompat(style.statusColor)
                    )

                    otherWayLeftDivideLineView.setBackgroundResource(style.dividerRes)
                    otherWayRightDivideLineView.setBackgroundResource(style.dividerRes)

                    // All four parts of the privacy sentence take this one label color.
                    val textColor = requireContext().getColorCompat(style.labelColor)
                    privacyServiceStartTextView.setTextColor(textColor)
                    serviceLicenseTextTextView.setTextColor(textColor)
                    servicePrivacyAndTextView.setTextColor(textColor)
                    privacyLicenseTextTextView.setTextColor(textColor)

                    nextStepButton.background =
                        ButtonStyle.helper.createStyledButtonBackground(
                            requireContext(),
                            style.saveButtonStyle
                        )

                    nextStepButton.setTextColor(
                        ButtonStyle.helper.createTextColorStateList(
                            requireContext(),
                            style.saveButtonStyle
                        )
                    )

                    suggestionWordTextView.setText(style.termsTextValue)

                    suggestionWordTextView.setTextColor(
                        ButtonStyle.helper.createCheckBoxTextColor(
                            style.termsColor,
                            requireContext()
                        )
                    )

                    alreadyHasAccountTextView.setTextColor(
                        ContextCompat.getColor(requireContext(), style.captionColor)
                    )

                    // The border flag only chooses between two selector drawables for the Google
                    // button.
                    googleSignInConstraintLayout.setBackgroundResource(
                        if (style.hasBorder)
                            R.drawable.login_library_selector_google_sign_in_light_background_with_boder
                        else
                            R.drawable.login_library_selector_google_sign_in_light_background
                    )

                    // createCheckBoxTextColor yields a single color here. ColorStateList.valueOf
                    // wraps it, so the checkbox tint is the same in the checked and unchecked
                    // states.
                    val checkColor = ButtonStyle.helper.createCheckBoxTextColor(
                        style.checkBoxTint,
                        requireContext()
                    )

                    policyApproveCheckBox.buttonTintList = ColorStateList.valueOf(checkColor)
                }
            }
        }
        view.setOnClickListener(BackgroundClickListener(this))
        val title = getString(R.string.almevia_registry_email_title)
        val appCompatActivity: AppCompatActivity? = activity as? AlmeViaMainActivity
        val toolbar: Toolbar? = binding!!.toolbarInclude.toolbar
        val titleTextView: TextView = binding!!.toolbarInclude.toolbarTitleTextView
        // The page title goes into the toolbar layout's own text view, not into the Toolbar's
        // title.
        titleTextView.text = title

        // The action bar is set only when the host casts to AlmeViaMainActivity. The toolbar
        // is passed on even when it is null.
        toolbar.also { appCompatActivity?.setSupportActionBar(it) }
        appCompatActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Cleared after the toolbar becomes the action bar, because setSupportActionBar can fill
        // in the Toolbar title. Clearing it leaves titleTextView as the only place the page title
        // shows.
        toolbar?.title = ""

        binding!!.nextStepButton.setOnClickListener(sharedClickListener)
        binding!!.googleSignInConstraintLayout.setOnClickListener(sharedClickListener)
        binding!!.serviceLicenseTextTextView.setOnClickListener(sharedClickListener)
        binding!!.servicePrivacyAndTextView.setOnClickListener(sharedClickListener)

        // Only the "click to login" part of the sentence is a link
        val clickToLoginSource = getString(R.string.login_library_click_to_login)
        val alreadyHasAccountText = getString(
            R.string.login_library_already_has_account_click_to_login_template,
            clickToLoginSource
        )
        // The formatted template must contain clickToLoginSource unchanged. Otherwise indexOf
        // returns -1 and setSpan rejects the range. For a sentence like "Already have an account?
        // Log in", the link text "Log in" gives startIndex 25 and end 31.
        val startIndex = alreadyHasAccountText.indexOf(clickToLoginSource)
        val spannableString = SpannableString(alreadyHasAccountText)
        spannableString.setSpan(
            LoginClickableSpan(this),
            startIndex,
            clickToLoginSource.length + startIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.alreadyHasAccountTextView.text = spannableString
        // LinkMovementMethod is what passes taps on the span to LoginClickableSpan; without it the
        // text would not react to clicks.
        binding!!.alreadyHasAccountTextView.movementMethod = LinkMovementMethod.getInstance()
        // Zero is a fully transparent color, so tapping the link shows no highlight behind it.
        binding!!.alreadyHasAccountTextView.highlightColor = 0

        // Touch events reach ButtonTouchListener before the button's own handling. If onTouch
        // returns true, the event is consumed and CellphoneClickListener below does not fire for
        // that press.
        binding!!.goToCellphoneButton.setOnTouchListener(ButtonTouchListener(this))
        binding!!.fbSignInConstraintLayout.setOnClickListener(sharedClickListener)
        binding!!.goToCellphoneButton.setOnClickListener(CellphoneClickListener(this))
        binding!!.guestButton.setOnClickListener(sharedClickListener)
        // Paired with removeTextChangedListener in onDestroyView, so the watcher is attached only
        // while this view exists.
        binding!!.registryEmailAccountEditText.addTextChangedListener(emailTextWatcher)
        binding!!.policyApproveCheckBox.setOnCheckedChangeListener(AgreementCheckListener(this))

        // All four observers are bound to viewLifecycleOwner. They stop receiving values when the
        // view is destroyed and are removed with it, so a recreated view registers a fresh set
        // without duplicates.
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.event.observe(viewLifecycleOwner, InputStateObserver(this))
        viewModel.message.observe(viewLifecycleOwner, EmailSendResultObserver(this))
        viewModel.navigation.observe(viewLifecycleOwner, TokenResultObserver(this))
    }

    /**
     * The watcher is removed and the keyboard hidden before binding is cleared, since the first
     * step still needs the views. The binding!! read expects onCreateView to have succeeded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.registryEmailAccountEditText.removeTextChangedListener(emailTextWatcher)
        val activity = requireActivity()
        // The keyboard is hidden using the window token of whichever view currently has focus.
        // With no service or no focused view, nothing is hidden.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            val focusedView = activity.currentFocus
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // Cleared last. Posted loading work and other safe-call users then do nothing, while any
        // later binding!! read throws.
        binding = null
    }

    /**
     * The dialog is described only through its arguments Bundle, which Fragment keeps across
     * recreation. It holds the numeric error code, a false success flag and the action's enum name
     * under the almeVia_ keys.
     */
    override fun showErrorDialog(code: LoginErrorType, apiAction: LoginApiAction) {
        val dialog = SelectionDialogFragment()
        val bundle = Bundle()
        bundle.putInt("almeVia_dialogTypeKey", code.code)
        bundle.putBoolean("almeVia_isSuccessKey", false)
        bundle.putString("almeVia_apiAction", apiAction.name)
        dialog.arguments = bundle
        dialog.callback = null
        // Shown with parentFragmentManager under the fixed tag "Error_CustomDialog".
        dialog.showDialog(parentFragmentManager, "Error_CustomDialog", true)
    }

    override fun launchIntent(intent: Intent) {
        // activity is null when the fragment is not attached, and then the intent is dropped
        // without an error.
        activity?.startActivity(intent)
    }

    fun showPrivacyNotConfirmError() {
        // Reuses the general error dialog, pairing the privacy error type with the DEFAULT action.
        showErrorDialog(LoginErrorType.PRIVACY_NOT_CONFIRM, LoginApiAction.DEFAULT)
    }

    companion object {
        /** The flags value the Java listeners read off this page (none are set). */
        const val NO_FLAGS = 0
    }
}
