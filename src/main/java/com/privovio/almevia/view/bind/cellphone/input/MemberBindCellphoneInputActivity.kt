/*
 * Builds the page's binding by hand from the inflated layout and sends every click to one
 * InputPageClickListener, which tells the clicks apart by view id. The number goes to the view
 * model, whose smsLiveData result decides what happens next. A result carrying a cellphone
 * launches the verify page with the spinner's country code. A result without one becomes an error
 * dialog. The verify page's RESULT_OK is passed to this page's caller, and this page then closes.
 */
package com.privovio.almevia.view.bind.cellphone.input

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth.error.PhoneFormatException
import app.bind.listeners.AccountTextWatcher
import app.bind.listeners.BindCellphoneInputViewModel
import app.bind.listeners.CellphoneEditorActionListener
import app.bind.listeners.CountryCodeSelectedListener
import app.bind.listeners.DismissClickListener
import app.dialog3.LoginErrorType
import app.network.ApiException
import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity
import com.privovio.shaogaoinvoice.R
import login.ui.LoginFormBinding
import login.ui.ToolbarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The member's cellphone bind, first page: the number and its country code. Nothing in the app opens
 * it; Android starts it by an Intent, for the member signed in through the login library. Next (or
 * the keyboard's Done) asks the profile service to text a code; the verify page that follows binds the
 * number, and its success finishes this page too (result OK).
 */
class MemberBindCellphoneInputActivity : AppCompatActivity() {
    /**
     * Set in onCreate before any listener is attached; the click listener reads the phone field
     * through it, so a click cannot come before it is set.
     */
    lateinit var binding: LoginFormBinding

    /**
     * Koin resolves it lazily on first access; getSms answers through smsLiveData and not as a
     * return value.
     */
    val viewModel: BindCellphoneInputViewModel by viewModel()

    /**
     * Registered as a field so that registration happens before the activity is started, as the
     * Activity Result API requires.
     */
    private val verifyPage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a finished bind closes this page; a cancelled verify page leaves the number here to
        // edit.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_bind_cellphone_input)
        val root = findViewById<ConstraintLayout>(R.id.member_bind_input_root)!!
        // The guidelines, background, divider and info views of the page's binding are plain layout.
        binding = LoginFormBinding(
            root, root.findViewById(R.id.member_bind_phone_editText), null, null, null,
            root.findViewById(R.id.member_bind_countryCode_spinner), null, null, null,
            root.findViewById(R.id.next_step_button), root.findViewById(R.id.member_bind_terms_textView),
            null, null, null, null, root.findViewById(R.id.member_bind_privacy_textView), null,
            ToolbarBinding.bind(root.findViewById(R.id.toolbar_include))
        )
        // The toolbar's navigation button has no id, so its click falls to the listener's else
        // branch and closes the page.
        val clicks = InputPageClickListener(this)
        binding.toolbar.toolbarTitleTextView.setText(R.string.member_bind_cellphone_title)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.login_page_close)
        binding.toolbar.toolbar.setNavigationOnClickListener(clicks)
        // A tap on the root outside the fields hides the keyboard.
        root.setOnClickListener(clicks)
        binding.nextStepButton.setOnClickListener(clicks)
        binding.termsText.setOnClickListener(clicks)
        binding.privacyText.setOnClickListener(clicks)
        // The entries are the string array's items; the verify page later gets the selected item's
        // text as the country code.
        binding.countrySpinner.adapter = ArrayAdapter(
            this, R.layout.textview_countrycode_spinner_item_almevia,
            resources.getStringArray(R.array.cellphone_countryCodes_almevia)
        ).apply { setDropDownViewResource(R.layout.textview_countrycode_spinner_dropdown_item_almevia) }
        binding.countrySpinner.onItemSelectedListener = CountryCodeSelectedListener(this)
        binding.phoneEditText.addTextChangedListener(AccountTextWatcher(this))
        binding.phoneEditText.setOnEditorActionListener(CellphoneEditorActionListener(this))
        // The observer is bound to this activity's lifecycle, so results arrive only while the
        // page is started.
        viewModel.smsLiveData.observe(this) { result ->
            val cellphone = result.cellphone
            // A null cellphone marks a failed request, and the error decides the dialog.
            if (cellphone != null) {
                // The country code is read when the result arrives, so it is the spinner's
                // selection at that moment.
                verifyPage.launch(
                    Intent(this, MemberBindCellphoneVerifyActivity::class.java)
                        .putExtra(MemberBindCellphoneVerifyActivity.EXTRA_COUNTRY_CODE, binding.countrySpinner.selectedItem.toString())
                        .putExtra(MemberBindCellphoneVerifyActivity.EXTRA_CELLPHONE, cellphone)
                )
            } else {
                val error = result.error
                // An ApiException with code 3 gives ALREADY_REGISTRY_MOBILE. Code 5 gives
                // SERVER_ERROR, and so does a null error, since null matches neither type check.
                val type = when {
                    error is PhoneFormatException -> LoginErrorType.WRONG_FORMAT
                    error is ApiException && error.code == 3 -> LoginErrorType.ALREADY_REGISTRY_MOBILE
                    else -> LoginErrorType.SERVER_ERROR
                }
                // Both dialog buttons get the same dismiss listener, so either one only closes the
                // dialog.
                type.create(AlertDialog.Builder(this), DismissClickListener.INSTANCE, DismissClickListener.INSTANCE).show()
            }
        }
    }

    fun hideKeyBoard() {
        // With no focused view there is no window token and no keyboard to hide, so the method
        // returns.
        val focus = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    companion object {
        /** The mark the page's listeners read. */
        const val CLASS_ID = 0
    }
}
