package com.privovio.shaogaoinvoice.ui.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.notification.IntentExtras

/**
 * Starts the app anew in a new task (after logout): opens the launcher screen with the given
 * target type and closes.
 */
class StartActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            startActivity(it.putExtra(EXTRA_TARGET_TYPE, intent.getSerializableExtra(EXTRA_TARGET_TYPE)))
        }
        finish()
    }

    companion object {
        const val EXTRA_TARGET_TYPE = "TARGET_TYPE"

        @JvmStatic
        fun createIntent(context: Context, targetType: IntentExtras.TargetType): Intent =
            Intent(context, StartActivity::class.java)
                .putExtra(EXTRA_TARGET_TYPE, targetType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
