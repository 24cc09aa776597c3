/*
 * Checks shared building blocks under Robolectric, one component per test, with nothing carried
 * between tests. Analytics is observed only through the messages Robolectric's ShadowLog records
 * under the "FirebaseAnalytics" tag, collected by analyticsLog(). The other tests build their
 * subjects directly: activities from intents with extras, a dialog fragment inside a plain
 * FragmentActivity, an event LiveData watched by observers on that activity, and a spinner adapter
 * given its own drawables. Looper idling is what moves shows, posts and dismissals forward before
 * each assertion.
 */
package com.privovio.shaogaoinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.privovio.almevia.view.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics2.RewardTrackingEvent;
import analytics3.BigBarcodeRowClickEvent;
import app.analytics.event.LoginFailEvent;
import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorCode;
import app.parameters.DataParameter;
import app.spinner.ImageSpinnerAdapter;
import app.tracking.event.CharacterChooseEvent;
import dialog.MessageDialogFragment;
import livedata.MutableEventLiveData;
import tracking.Tracker;

@RunWith(RobolectricTestRunner.class)
public class SharedCoreTest {

    /**
     * Returns the messages logged under that tag in log order, or an empty list if nothing was
     * logged.
     */
    private static List<String> analyticsLog() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void eventsReachFirebaseAnalyticsThroughTheTrackerTheApplicationSetUp() {
        // The application is expected to have created the Tracker singleton and its Firebase
        // instance before any test runs.
        Tracker tracker = Tracker.instance;
        assertNotNull(tracker);
        assertNotNull(tracker.firebaseAnalytics);

        tracker.track(new CharacterChooseEvent("growth", 0));
        tracker.track(new LoginFailEvent(LoginApiAction.DEFAULT, LoginErrorCode.LOGIN_FAILED));

        List<String> events = analyticsLog();
        // Each event is logged as its name followed by key=value pairs, e.g.
        // "identification_character_choose from=growth".
        assertTrue(events.toString(), events.contains("identification_character_choose from=growth"));
        // The last message is the login failure, since it was tracked after the character event.
        String loginFail = events.get(events.size() - 1);
        assertTrue(loginFail, loginFail.startsWith("LoginFail "));
        assertTrue(loginFail, loginFail.contains("API=default"));
        assertTrue(loginFail, loginFail.contains("Error=LOGIN_FAILED"));
    }

    @Test
    public void mergedEventsPickTheirNameAndParameterKeyByType() {
        assertEquals("invoice_reward_click", new RewardTrackingEvent(0).getName());
        // The integer type chooses the event name: 0 gives the reward click, 1 gives the enter
        // failure.
        assertEquals("enter_fail", new RewardTrackingEvent(1).getName());

        BigBarcodeRowClickEvent share = new BigBarcodeRowClickEvent("line", 0);
        assertEquals("reward_result_share_show", share.getName());
        // The type also chooses the parameter key ("to" for 0, "from" for 1). Copying into an
        // ArrayList makes the comparison list equality, whatever collection the event holds.
        assertEquals(Arrays.asList(new DataParameter("to", "line")), new ArrayList<>(share.parameters));
        BigBarcodeRowClickEvent row = new BigBarcodeRowClickEvent("widget", 1);
        assertEquals("widget_big_barcode_click_row", row.getName());
        assertEquals(Arrays.asList(new DataParameter("from", "widget")), new ArrayList<>(row.parameters));
    }

    @Test
    public void webActivityShowsThePageAndTitleOfItsExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("URL", "http://127.0.0.1/policy.html")
                .putExtra("TITLE", "服務條款");
        // setup() takes the activity through create, start and resume, so the title and the page
        // load have happened by the time it returns.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        TextView title = activity.findViewById(R.id.web_title_textView);
        assertEquals("服務條款", title.getText().toString());
        WebView webView = activity.findViewById(R.id.web_webView);
        // Robolectric's WebView shadow records the URL instead of fetching it, so no server is
        // needed.
        assertEquals("http://127.0.0.1/policy.html", org.robolectric.Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void messageDialogShowsOnlyTheTextsItIsGiven() {
        // A plain FragmentActivity is enough to host the dialog fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageDialogFragment full = new MessageDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", "提醒");
        arguments.putString("message", "確定要登出嗎？");
        // The positive button's text is read from the "positionText" key.
        arguments.putString("positionText", "確定");
        arguments.putString("negativeText", "取消");
        full.setArguments(arguments);
        full.show(activity.getSupportFragmentManager(), "MessageDialogFragment");
        // Lets the show transaction run so the dialog exists before it is looked up.
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("確定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("確定要登出嗎？", message.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button dismisses the dialog.
        assertFalse(dialog.isShowing());

        MessageDialogFragment bare = new MessageDialogFragment();
        // With no arguments at all, the dialog still shows, but its positive button is hidden.
        bare.show(activity.getSupportFragmentManager(), "MessageDialogFragment");
        ShadowLooper.idleMainLooper();
        AlertDialog bareDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(bareDialog.isShowing());
        assertEquals(View.GONE, bareDialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void eventLiveDataDeliversEachValueOnceAndNotToLateObservers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The null initial value is held as "no event", so it is not delivered to observers.
        MutableEventLiveData<String> events = new MutableEventLiveData<>(null);
        List<String> first = new ArrayList<>();
        events.observe(activity, first::add);
        assertTrue("the initial value is no event", first.isEmpty());

        events.setValue("EmailChecked");
        // setValue delivers at once, while postValue waits for the main looper. After idling, both
        // arrive in the order they were sent.
        events.postValue("PhoneNumberChecked");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("EmailChecked", "PhoneNumberChecked"), first);

        List<String> late = new ArrayList<>();
        events.observe(activity, late::add);
        ShadowLooper.idleMainLooper();
        // A late observer is not given values that were already delivered.
        assertTrue(late.isEmpty());
        events.setValue("ResetPassword");
        assertEquals("ResetPassword", late.get(0));
        // The value set after the late observer joined reaches both observers, so the first list
        // holds three values.
        assertEquals(3, first.size());
    }

    @Test
    public void countryCodeRowsShowTheirFlagOnlyInTheDropDown() {
        // The colours only make the two drawables distinct objects for assertSame.
        Drawable taiwan = new ColorDrawable(0xFF0000FF);
        Drawable japan = new ColorDrawable(0xFFFF0000);
        ImageSpinnerAdapter adapter = new ImageSpinnerAdapter(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_spinner_item, android.R.id.text1,
                new String[]{"+886", "+81"}, Arrays.asList(taiwan, japan));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Drop-down row 1 shows "+81" with Japan's drawable at its left.
        TextView row = (TextView) adapter.getDropDownView(1, null, parent);
        assertEquals("+81", row.getText().toString());
        assertSame(japan, row.getCompoundDrawables()[0]);
        // The closed view of row 0 shows the code with no drawable at its left.
        TextView closed = (TextView) adapter.getView(0, null, parent);
        assertNull(closed.getCompoundDrawables()[0]);
    }
}
