/*
 * Boots the app from its manifest's launcher entry, follows the screens that entry starts until
 * one stays, then lists that screen's visible texts and draws it to a PNG. launchLauncher starts
 * BackendServer and the push providers before the launcher activity, then hands the activity to
 * followStarts, which builds each newly started activity in turn. collectTexts walks the final
 * view tree. launchLauncher is also called from VisitBindFlowTest, and carrierWithInvoices
 * prepares backend data through BackendServer.admin.
 */
package com.privovio.shaogaoinvoice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start example: launches the manifest's launcher activity through the Application, prints
 * the texts on screen and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExampleTest {

    @Test
    public void start() throws Exception {
        Activity activity = launchLauncher();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen of " + activity.getClass().getName() + ": " + texts);
        // The bitmap takes the decor view's laid-out size from setup(); a width or height of zero
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to target/screen.png");
    }

    /** Starts the backend stand-in and the manifest's content providers, then the activity that the manifest names as the launcher, as a phone would. */
    static Activity launchLauncher() throws ClassNotFoundException {
        standin.server.BackendServer.startOnce();
        com.privovio.shaogaoinvoice.push.PushTestHost.INSTANCE.startProviders();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Resolving MAIN with LAUNCHER inside the app's own package finds the activity the merged
        // manifest marks as launcher. get(0) throws if nothing resolves.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        // The class is loaded by its manifest name, so the test follows whichever activity the
        // manifest names.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs the work the launcher posted during setup before its started activities are
        // read.
        ShadowLooper.idleMainLooper();
        return followStarts(activity);
    }

    /** A carrier opened at the e-invoice platform (password pass1234) and recorded at the invoice server, holding count invoices of today; its barcode. */
    static String carrierWithInvoices(String mobile, int count) {
        standin.server.BackendServer.startOnce();
        // The barcode from the returned JSON identifies the carrier in the next calls. The same
        // password serves as the verify code when the carrier is recorded.
        String barcode = standin.server.BackendServer.admin("POST", "stand-in/carrier-accounts", java.util.Map.of("mobile", mobile, "password", "pass1234")).get("barcode").getAsString();
        standin.server.BackendServer.admin("POST", "invoice/api/v1/Carrier", java.util.Map.of("barcode", barcode, "verifyCode", "pass1234"));
        for (int i = 1; i <= count; i++) {
            // Numbers run AB10000001, AB10000002 and so on up to count. createdAt is in epoch
            // seconds, so each invoice falls on the current day; a count of 0 records none.
            standin.server.BackendServer.admin("PUT", "invoice/api/v1/Invoice", java.util.Map.of("barcode", barcode, "number", "AB" + (10000000 + i), "createdAt", System.currentTimeMillis() / 1000));
        }
        return barcode;
    }

    /** Opens each screen the given one starts (the launch screen routes on its own), until one other than it stays. */
    static Activity followStarts(Activity activity) throws ClassNotFoundException {
        // The 20 s deadline restarts whenever a new screen opens, so a long chain of redirects
        // only times out if one step is slow.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once, and only the latest activity is inspected.
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                end = System.currentTimeMillis() + 20_000;
            } else if (!activity.isFinishing() && !(activity instanceof com.privovio.shaogaoinvoice.ui.launch.LaunchActivity)) {
                return activity;
            }
            ShadowLooper.idleMainLooper();
            // The short sleep gives background threads time to post their work before the next
            // idle.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        throw new AssertionError("no screen after " + activity.getClass().getName());
    }

    static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with all its children. Texts are gathered depth
        // first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
