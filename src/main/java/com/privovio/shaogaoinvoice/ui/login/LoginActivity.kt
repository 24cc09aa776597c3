package com.privovio.shaogaoinvoice.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import apply.ApplyFragment
import app.ui.callback.LiveDataObserver
import app.ui.callback.LoginAnalyticsHandler
import app.ui.callback.LoginViewModel
import app.ui.callback.RecordCarrierObserver
import com.privovio.almevia.view.base.AlmeViaMainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.LoginBinding

/**
 * The app's login screen: opens the login library for an account login; once the member is in,
 * the carrier is recorded on the server (banner while it runs) and the main screen follows.
 */
class LoginActivity : AppCompatActivity() {

    lateinit var binding: LoginBinding

    val viewModel: LoginViewModel by viewModel()

    /** The login library's answer: on RESULT_OK, LoginAnalyticsHandler logs the login and records the carrier. */
    @JvmField
    val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginAnalyticsHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An account login opens the login library's host (as login.ActionClickListener's kind 2
        // does, which stays out with the pages it merges); its answer reaches loginLauncher.
        binding.btAccountLogin.setOnClickListener { loginLauncher.launch(Intent(this, AlmeViaMainActivity::class.java)) }
        viewModel.loading.observe(this, LiveDataObserver(this, 0))
        viewModel.success.observe(this, RecordCarrierObserver(this))
        // A thrown error while recording shows the same message as a refused record.
        viewModel.error.observe(this) { RecordCarrierObserver(this).onChanged(false) }
        // The login records the member's carrier: with none saved, the carrier page comes first (its bind
        // opens this screen again).
        if (savedInstanceState == null && viewModel.userUseCase.barcode.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ApplyFragment()).commit()
        }
    }

    companion object {
        /** The extra holding the JSON the caller hands over (e.g. the nickname before a logout). */
        const val EXTRA_JSON = "login_activity_json"

        fun newInstance(context: Context, json: String): Intent =
            Intent(context, LoginActivity::class.java).putExtra(EXTRA_JSON, json)
    }
}
