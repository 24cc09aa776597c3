package com.privovio.shaogaoinvoice.ui.bind

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.model.LoadResult
import app.ui.bind.BindResultObserver
import app.ui.bind.BindViewModel
import app.ui.bind.SubmitClickListener
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.Tracker
import ui.BindBinding

/**
 * The carrier bind page: the member logs in on the e-invoice platform with mobile number,
 * verify code (carrier password) and captcha; on success the carrier is recorded on the server.
 */
class BindActivity : AppCompatActivity() {

    lateinit var binding: BindBinding

    val viewModel: BindViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btSubmit.setOnClickListener(SubmitClickListener(this, binding))
        // This page's kinds of merged listeners and observers that stay out with other screens' branches:
        // the captcha reload (app.bind.listeners.BindClickListener 3), the password eye
        // (app.bind.listeners.ActionClickListener 3), the forgotten verify code (app.login.firstuse.ActionClickListener 1),
        // the captcha spinner (app.ui.bind.BindObserver 0), the captcha image (verify.UiStateObserver 1), the
        // overlay (verify.ResultObserver 1) and the recorded carrier (app.login.ui.ResultObserver 1).
        binding.ivCaptcha.setOnClickListener { viewModel.refresh() }
        binding.ivEye.setOnClickListener { togglePassword() }
        binding.tvForget.setOnClickListener {
            Tracker.holder.getTracker().firebaseAnalytics?.logEvent("apply_forget", Bundle())
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mof_forgot_password_url))))
        }
        viewModel.captchaLoading.observe(this) { binding.pbCaptcha.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.captcha.observe(this) {
            if (it is LoadResult.LoadSuccess) binding.ivCaptcha.setImageBitmap(it.bitmap)
            else Toast.makeText(this, R.string.failed_to_load_captcha, Toast.LENGTH_SHORT).show()
        }
        viewModel.loginLoading.observe(this) { binding.clBinding.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.loginResult.observe(this, BindResultObserver(this, viewModel))
        viewModel.recordCarrierLoading.observe(this) { binding.clBinding.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.carrierRecorded.observe(this) { recorded ->
            if (!recorded) {
                Toast.makeText(this, R.string.frag_bind_t_record_fail_msg, Toast.LENGTH_SHORT).show()
                return@observe
            }
            Tracker.holder.getTracker().firebaseAnalytics?.logEvent("apply_confirm", Bundle())
            startActivity(Intent(this, LoginActivity::class.java))
        }
        viewModel.error.observe(this) { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }
        viewModel.refresh()
    }

    /** 129 masks the password (text | password), 144 shows it (text | visible password). */
    private fun togglePassword() {
        val masked = binding.etPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.ivEye.setImageResource(if (masked) R.drawable.act_bind_iv_eyes_open else R.drawable.act_bind_iv_eyes_close)
        binding.etPassword.inputType = if (masked) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    companion object {
        const val REQUEST_CODE = 1
        @JvmField
        val defaultValue = 0
    }
}
