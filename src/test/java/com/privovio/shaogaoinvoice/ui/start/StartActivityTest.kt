/*
 * Builds the after-logout intent through StartActivity.createIntent, checks its task flags, then
 * creates the activity and checks that it starts the launcher with the reason and finishes.
 */
package com.privovio.shaogaoinvoice.ui.start

import android.content.Intent
import app.notification.IntentExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After logout the app starts anew, in a fresh task, at the launcher, told why. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun afterLogoutTheLauncherOpensInAFreshTask() {
        val context = RuntimeEnvironment.getApplication()
        val intent = StartActivity.createIntent(context, IntentExtras.TargetType.AFTER_LOGOUT)
        // Masking with the two flags checks that both are set, whatever other flags createIntent
        // adds.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

        // Only create() runs, so the redirect and finish() must happen in onCreate.
        val activity = Robolectric.buildActivity(StartActivity::class.java, intent).create().get()

        val started = shadowOf(activity).nextStartedActivity
        // The launcher component comes from the package manager, so the test follows the
        // manifest's launcher entry rather than a named class.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(launcher.component, started.component)
        assertEquals(IntentExtras.TargetType.AFTER_LOGOUT, started.getSerializableExtra("TARGET_TYPE"))
        assertTrue(activity.isFinishing)
    }
}
