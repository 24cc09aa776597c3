package com.privovio.almevia.view.bind.cellphone.verify

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.handlers.VerifyViewModel
import app.ui.verify.NoOpDialogClickListener
import app.ui.verify.PhoneInputTextWatcher
import com.privovio.almevia.module.sms.SmsMessageConsentReceiver
import com.privovio.shaogaoinvoice.R
import host.BindHost
import login.VerifyCodeInfo
import login.ui.ToolbarBinding
import login.ui.VerifyPhoneBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sms.SmsConsent

/**
 * The member's cellphone bind, second page: the code texted to the number the input page sent
 * ([EXTRA_COUNTRY_CODE], [EXTRA_CELLPHONE]). Next links the number to the signed-in member with the
 * code (result OK, the page finishes); resend texts a new code; the toolbar's close asks whether to
 * give up. The SMS user consent fills the code in from the text.
 */
class MemberBindCellphoneVerifyActivity : AppCompatActivity(), BindHost {
    lateinit var binding: VerifyPhoneBinding

    /** The give-up dialog on screen, if any. */
    var alertDialog: Dialog? = null

    val viewModel: VerifyViewModel by viewModel { parametersOf(VerifyCodeInfo(100, 100)) }

    val countryCode: String get() = intent.getStringExtra(EXTRA_COUNTRY_CODE).orEmpty()

    val cellphone: String get() = intent.getStringExtra(EXTRA_CELLPHONE).orEmpty()

    private var smsReceiver: SmsMessageConsentReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_bind_cellphone_verify)
        val root = findViewById<ConstraintLayout>(R.id.member_bind_verify_root)!!
        // The guidelines, the field's background and the second info text of the binding are plain layout.
        binding = VerifyPhoneBinding(
            root, root.findViewById(R.id.member_bind_resend_button), root.findViewById(R.id.next_step_button),
            null, null, null, ToolbarBinding.bind(root.findViewById(R.id.toolbar_include)),
            root.findViewById(R.id.member_bind_cellphone_textView), root.findViewById(R.id.member_bind_code_editText),
            null, root.findViewById(R.id.member_bind_info_textView), null, null, null
        )
        val clicks = VerifyPageClickListener(this)
        binding.toolbar.toolbarTitleTextView.setText(R.string.member_bind_cellphone_title)
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.login_page_close)
        binding.toolbar.toolbar.setNavigationOnClickListener(clicks)
        binding.cellphoneText.text = getString(R.string.member_bind_verify_cellphone, countryCode, cellphone.trimStart('0'))
        binding.codeEditText.addTextChangedListener(PhoneInputTextWatcher(this))
        binding.nextStepButton.setOnClickListener(clicks)
        binding.resendButton.setOnClickListener(clicks)
        viewModel.messageLazy.value.observe(this) { bound ->
            if (bound == true) {
                setResult(RESULT_OK)
                finishAfterTransition()
            }
        }
        viewModel.statusLazy.value.observe(this) { type ->
            type?.create(AlertDialog.Builder(this), NoOpDialogClickListener.INSTANCE, NoOpDialogClickListener.INSTANCE)?.show()
        }
        // Registered here and unregistered in onDestroy; the code was just texted, so consent is asked now.
        smsReceiver = SmsConsent.registerSmsReceiver(this)
        SmsConsent.requestSmsConsent(this)
    }

    override fun hostActivity(): AppCompatActivity = this

    override fun launchSmsConsent(intent: Intent) {
        // request code of the SMS user consent screen
        startActivityForResult(intent, 412)
    }

    @Deprecated("The SMS user consent screen answers through the request code 412.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SmsConsent.handleActivityResult(requestCode, resultCode, data) { code -> binding.codeEditText.setText(code) }
    }

    override fun onDestroy() {
        smsReceiver?.let { SmsConsent.unregisterSmsReceiver(it, this) }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code_key"
        const val EXTRA_CELLPHONE = "cellphone_key"
    }
}
