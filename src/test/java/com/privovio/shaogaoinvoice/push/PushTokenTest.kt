/*
 * Checks that the cloud-messaging token is fetched through Firebase, stored under
 * almeVia_notificationToken and kept on a second fetch, and that the advertising id is stored only
 * when it is read off the main thread. Before each test, PushTestHost starts the manifest's
 * providers so Firebase and WorkManager exist, and after each test Koin is stopped.
 */
package com.privovio.shaogaoinvoice.push

import aaid.AaidSaver
import aaid.CloudMessageTokenGetter
import app.login3.ConfigUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    private val context = RuntimeEnvironment.getApplication()
    private val config = ConfigUseCase(context)

    @Before
    fun startProviders() = PushTestHost.startProviders()

    @After
    fun stopApp() {
        // The global Koin context would otherwise outlive this test and still be set when the next
        // test's application starts.
        stopKoin()
    }

    @Test
    fun fcmTokenIsFetchedThroughFirebaseAndSaved() {
        // await runs getToken off the main thread and keeps idling the main looper, so a token
        // task that answers there can finish; getOrThrow turns a failed Result into the test's
        // failure.
        val token = PushTestHost.await { CloudMessageTokenGetter(config).getToken() }.getOrThrow()
        assertTrue(token.isNotBlank())
        assertEquals(token, config.preferences.getString("almeVia_notificationToken", null))
        // the same install keeps its token
        assertEquals(token, PushTestHost.await { CloudMessageTokenGetter(config).getToken() }.getOrThrow())
    }

    @Test
    fun advertisingIdIsSavedOffTheMainThreadOnly() = runBlocking {
        val saver = AaidSaver(context, config)
        // on the main thread the Play services lookup refuses: nothing is stored
        saver.saveAaid()
        assertNull(config.preferences.getString("almeVia_aaid", null))
        saver.start()
        val aaid = config.preferences.getString("almeVia_aaid", null)
        // A random UUID has 36 characters in the 8-4-4-4-12 form, all lowercase hex digits or
        // hyphens.
        assertTrue(aaid!!.matches(Regex("[0-9a-f-]{36}")))
    }
}
