package com.privovio.shaogaoinvoice.ui.bind

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.bind.listeners.ActionClickListener
import app.bind.listeners.BindClickListener
import app.ui.bind.BindObserver
import app.ui.bind.BindResultObserver
import app.ui.bind.BindViewModel
import app.ui.bind.SubmitClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.BindBinding
import verify.ResultObserver
import verify.UiStateObserver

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
        binding.ivCaptcha.setOnClickListener(BindClickListener(this, 3))
        binding.ivEye.setOnClickListener(ActionClickListener(binding, 3))
        binding.tvForget.setOnClickListener(app.login.firstuse.ActionClickListener(this, 1))
        viewModel.captchaLoading.observe(this, BindObserver(this, 0))
        viewModel.captcha.observe(this, UiStateObserver(this, 1))
        viewModel.loginLoading.observe(this, ResultObserver(this, 1))
        viewModel.loginResult.observe(this, BindResultObserver(this, viewModel))
        viewModel.recordCarrierLoading.observe(this, ResultObserver(this, 1))
        viewModel.carrierRecorded.observe(this, app.login.ui.ResultObserver(this, 1))
        viewModel.error.observe(this) { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }
        viewModel.refresh()
    }

    companion object {
        const val REQUEST_CODE = 1
        @JvmField
        val defaultValue = 0
    }
}
