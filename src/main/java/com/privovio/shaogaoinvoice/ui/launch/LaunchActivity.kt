/*
 * Shows the splash layout and fetches the app config once per fresh start. For each config it
 * observes, it either stops on a maintenance message, blocks with a forced update dialog, or hands
 * the config to UpdateDialogObserver. continueLaunch then starts the loading and intent work.
 * navigate opens the main or login screen with the navigation as an extra, which MainActivity
 * reads to open a web page, and then finishes the splash.
 */
package com.privovio.shaogaoinvoice.ui.launch

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.config.AppStatus
import app.launch.ui.LaunchIntentCoroutine
import app.launch.ui.LaunchViewModel
import app.launch.ui.LoadCoroutine
import app.launch.ui.RestartClickListener
import app.launch.ui.UpdateConfigCoroutine
import app.launch.ui.UpdateDialogObserver
import app.launch.update.UpdateStatus
import app.notification.DynamicLinkParser
import app.notification.IntentExtras
import app.notification.PushNotificationParser
import app.notification.PushNotificationPayload
import app.notify.AppMessagingService
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.ui.login.LoginActivity
import com.privovio.shaogaoinvoice.ui.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: a splash while the remote config is fetched, then the gate (maintenance shows its
 * announcement, a forced update sends to the store, a suggested one asks), then the launch work
 * and the routing by push payload or dynamic link to the main screen or, logged out, the login one.
 */
class LaunchActivity : AppCompatActivity() {

    val launchViewModel: LaunchViewModel by viewModel()
    val gcmParser: PushNotificationParser by inject()
    val dynamicLinkParser: DynamicLinkParser by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        launchViewModel.appConfig.observe(this) { gate(it) }
        launchViewModel.error.observe(this) { Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show() }
        // The fetch runs only on a fresh start; after recreation the appConfig observer receives
        // the last value again, so the gate reruns without a second request.
        if (savedInstanceState == null) {
            lifecycleScope.launch { UpdateConfigCoroutine(launchViewModel, false)() }
        }
    }

    private fun gate(config: AppConfig) {
        val status = config.appStatus
        val update = launchViewModel.getUpdateStatus()
        if (status is AppStatus.InMaintain) {
            // A blank or whitespace-only announcement falls back to the default maintenance text;
            // no dialog or navigation follows, so the splash stays.
            findViewById<TextView>(R.id.launch_message)?.text =
                status.announcement.ifBlank { getString(R.string.launch_in_maintain) }
        } else if (status is AppStatus.NeedUpdate || update == UpdateStatus.ForceUpdate || update == UpdateStatus.Unsupported) {
            // Only a NeedUpdate status carries an announcement; when the dialog comes from the
            // update status alone, message is null and the default text shows.
            val message = (status as? AppStatus.NeedUpdate)?.announcement
            AlertDialog.Builder(this).setTitle(R.string.force_update)
                .setMessage(if (message.isNullOrBlank()) getString(R.string.force_update_msg) else message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, RestartClickListener(this))
                .show()
        } else {
            UpdateDialogObserver(launchViewModel, this).onChanged(config)
        }
    }

    fun continueLaunch() {
        // The loading work runs in the view model's scope, so a rotation does not cancel it, while
        // the intent work is tied to this activity's lifecycle.
        launchViewModel.viewModelScope.launch(block = LoadCoroutine(launchViewModel, null))
        lifecycleScope.launch { LaunchIntentCoroutine(intent, this@LaunchActivity)() }
    }

    /** Counts the push the app was opened from as clicked. */
    fun handleNotificationPayload(payload: PushNotificationPayload) {
        AppMessagingService.reportClick(this, payload)
    }

    fun navigate(navigation: IntentExtras) {
        val screen = if (launchViewModel.userUseCase.isLoggedIn()) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, screen).putExtra(EXTRA_NAVIGATION, navigation))
        // Finishing removes the splash from the back stack.
        finish()
    }

    companion object {
        const val EXTRA_NAVIGATION = "INTENT_NAVIGATION"
    }
}
