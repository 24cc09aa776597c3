/*
 * Checks how push payloads and dynamic links become an IntentExtras target. payload fills fixed
 * values for the other constructor arguments and leaves the routing fields to each test.
 * PushNotificationParser is then checked source by source, down to HomePage, and the payload is
 * round-tripped through a Parcel as a launch intent extra would be. DynamicLinkParser receives
 * intents that wrap a deep link in a link parameter, and each of its results is awaited through
 * PushTestHost.
 */
package com.privovio.shaogaoinvoice.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import app.notification.DynamicLinkParser
import app.notification.IntentExtras
import app.notification.PushNotificationParser
import app.notification.PushNotificationPayload
import app.notification.parse
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushRoutingTest {

    private val parser = PushNotificationParser()

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun payload(
        targetType: Int? = null, parameter: String? = null, commonTargetType: Int? = null,
        commonParameter: String? = null, deeplink: String? = null, customData: Bundle? = null
    ) = PushNotificationPayload(7L, "發票開獎", "快來對獎", commonTargetType, commonParameter, targetType, parameter, 3L, deeplink, customData)

    @Test
    fun pushWithOpenUrlDeepLinkOpensThatPage() {
        // The percent-encoded url comes back decoded, and isNeedLogin "TRUE" in capitals still
        // gives true.
        val target = parser.parse(payload(deeplink = "https://shaogao.app/push?app_custom_key=open_url&url=https%3A%2F%2Fnews.example%2Fa&isNeedLogin=TRUE"))
        assertEquals(IntentExtras.OpenUrl(true, "https://news.example/a"), target)
    }

    @Test
    fun pushSourcesAreTriedInOrderWithTheHomePageLast() {
        // targetType 1 and 3 with a "{}" parameter give their own extras before any later source
        // is tried.
        assertTrue(parser.parse(payload(targetType = 1, parameter = "{}")) is IntentExtras.ExtraOne)
        assertTrue(parser.parse(payload(targetType = 3, parameter = "{}")) is IntentExtras.ExtraThree)
        // no parameter to parse: falls through to the later sources instead of failing
        assertEquals(IntentExtras.CrmParameter, parser.parse(payload(targetType = 2, deeplink = "https://shaogao.app/?app_custom_key=你的CRM代表參數")))
        // With targetType 666 the parameter string itself becomes the URL, and login is not
        // needed.
        assertEquals(IntentExtras.OpenUrl(false, "https://a.example"), parser.parse(payload(commonTargetType = 0, targetType = 666, parameter = "https://a.example")))
        // For commonTargetType 4 the URL is the webUrl field of commonParameter, read as JSON.
        assertEquals(IntentExtras.OpenUrl(false, "https://b.example"), parser.parse(payload(commonTargetType = 4, commonParameter = "{\"webUrl\":\"https://b.example\"}")))
        // malformed commonParameter, then the old key of customData
        val old = Bundle().apply { putString("old_app_custom_key", "666"); putString("url", "https://c.example") }
        // The bad JSON does not throw; the customData keys then give the target.
        assertEquals(IntentExtras.OpenUrl(false, "https://c.example"), parser.parse(payload(commonTargetType = 4, commonParameter = "not json", customData = old)))
        // When no source gives a target, the result is HomePage.
        assertEquals(IntentExtras.HomePage, parser.parse(payload(commonTargetType = 9, deeplink = "https://shaogao.app/?app_custom_key=其他")))
    }

    @Test
    fun payloadSurvivesTheLaunchIntent() {
        val sent = payload(targetType = 1, parameter = "{}", commonTargetType = 4, deeplink = "https://shaogao.app/")
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // The parcel is rewound to 0 so reading starts where writing began; the copy is compared
        // by toString and hashCode rather than equals.
        parcel.setDataPosition(0)
        val received = PushNotificationPayload.CREATOR.createFromParcel(parcel)
        assertEquals(sent.toString(), received.toString())
        assertEquals(sent.hashCode(), received.hashCode())
    }

    /**
     * The deep link goes encoded into the link parameter, and apn names the app package.
     */
    private fun linkIntent(deepLink: String) = Intent(Intent.ACTION_VIEW,
        Uri.parse("https://shaogao.page.link/?link=" + Uri.encode(deepLink) + "&apn=com.privovio.shaogaoinvoice"))

    @Test
    fun dynamicLinkOpensItsPage() {
        val parser = DynamicLinkParser(FirebaseDynamicLinks.getInstance())
        val target = PushTestHost.await { parser.parse(linkIntent("https://shaogao.app/l?app_custom_key=open_url&url=https%3A%2F%2Fd.example&isNeedLogin=false")) }
        assertEquals(IntentExtras.OpenUrl(false, "https://d.example"), target)
    }

    @Test
    fun dynamicLinkKeysNewThenOldElseNoTarget() {
        val parser = DynamicLinkParser(FirebaseDynamicLinks.getInstance())
        assertEquals(IntentExtras.HomePage, PushTestHost.await { parser.parse(linkIntent("https://shaogao.app/l?app_custom_key=開啟主頁")) })
        // app_custom_key "x" matches nothing, so old_app_custom_key "666" is used; with no url
        // parameter the URL is empty, and isNeedLogin true is kept.
        assertEquals(IntentExtras.OpenUrl(true, ""), PushTestHost.await { parser.parse(linkIntent("https://shaogao.app/l?app_custom_key=x&old_app_custom_key=666&isNeedLogin=true")) })
        // Without app_custom_key, old_app_custom_key "2" gives no target.
        assertNull(PushTestHost.await { parser.parse(linkIntent("https://shaogao.app/l?old_app_custom_key=2")) })
        // An intent with no link data gives null.
        assertNull(PushTestHost.await { parser.parse(Intent(Intent.ACTION_MAIN)) })
    }
}
