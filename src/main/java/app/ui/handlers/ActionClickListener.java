/*
 * Routes one click callback to four different screens, picked by the type number fixed at
 * construction. Type 0 makes a verify-code fragment send its request, and type 1 sends a style
 * activity back. Type 2 records an event and opens a LINE share intent, with a toast if no app can
 * open it. Every other type logs an apply_not event with shared parameters and launches a browser
 * intent for the carrier application URL. The tracking paths need Tracker.instance to be set
 * beforehand, or MissingInstanceException leaves onClick.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import analytics3.BigBarcodeColumnClickEvent;
import analytics3.BigBarcodeRowClickEvent;
import app.carrier.CarrierApplyFragment;
import app.lottery.result.LotteryResultDialog;
import app.parameters.ParameterHolder;
import kotlin.jvm.internal.Intrinsics;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import errors.MissingInstanceException;
import tracking.Tracker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value,
     * negative ones included, falls to the carrier branch.
     */
    public final int type;
    /**
     * Cast to the class that the type expects, so a mismatched pair fails with ClassCastException
     * when clicked, not when constructed.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
                    int fragmentDefault = VerifyCodeFragment.DEFAULT_VALUE;
                    // A null target throws NullPointerException here, before the fragment is used.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.sendVerifyRequest();
                    return;
                case 1:
                    StyleActivity activity = (StyleActivity) this.target;
                    int activityDefault = StyleActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.onBackPressed();
                    return;
                case 2:
                    LotteryResultDialog dialog = (LotteryResultDialog) this.target;
                    LotteryResultDialog lotteryResultDialog = LotteryResultDialog.INSTANCE;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    try {
                        // Checked before tracking, so without a Tracker the click neither records
                        // the event nor opens LINE.
                        if (Tracker.instance == null) {
                            throw new MissingInstanceException(null, 1);
                        }
                        Tracker tracker = Tracker.instance;
                        Intrinsics.checkNotNull(tracker);
                        tracker.track(new BigBarcodeColumnClickEvent("line", 0));
                        Uri uri = Uri.parse("line://msg/text/" + dialog.P(R.string.share_message));
                        dialog.B0(new Intent("android.intent.action.VIEW", uri));
                        return;
                    } catch (ActivityNotFoundException e) {
                        if (Tracker.instance == null) {
                            throw new MissingInstanceException(null, 1);
                        }
                        Tracker tracker2 = Tracker.instance;
                        Intrinsics.checkNotNull(tracker2);
                        tracker2.track(new BigBarcodeRowClickEvent("line", 0));
                        Toast.makeText(dialog.F(), dialog.P(R.string.line_is_not_installed), 0).show();
                        return;
                    }
                default:
                    CarrierApplyFragment carrierFragment = (CarrierApplyFragment) this.target;
                    int carrierDefault = CarrierApplyFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(carrierFragment, "this$0");
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker3 = Tracker.instance;
                    Intrinsics.checkNotNull(tracker3);
                    Iterable params = ql.u_2.z;
                    Bundle bundle = new Bundle();
                    // Each key-value pair from ql.u_2.z becomes a string extra, and if two pairs
                    // share a key the later one wins because putString replaces.
                    for (ParameterHolder.KeyValue pair : (Iterable<ParameterHolder.KeyValue>) params) {
                        bundle.putString(pair.getKey(), pair.getValue());
                    }
                    FirebaseAnalytics firebaseAnalytics = tracker3.firebaseAnalytics;
                    // With no FirebaseAnalytics on the tracker, the event is skipped but the
                    // browser intent is still launched.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.b(null, "apply_not", bundle, false, true, null);
                    }
                    // Builds a Custom Tabs launch intent for the carrier application page.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The intent was just created, so this branch always runs and adds the bundle
                    // filled by a1.i_2.b under the session key with a null value.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        a1.i_2.b(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(sessionBundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    Context context = carrierFragment.u0();
                    // The URL comes from the mof_apply_carrier_url resource, passed through
                    // carrierFragment.P.
                    intent.setData(Uri.parse(carrierFragment.P(R.string.mof_apply_carrier_url)));
                    Object lock = b1.a_2.a;
                    // Hands the finished intent, with the context read above, to b1.a_2.a_3.b.
                    b1.a_2.a_3.b(context, intent, null);
                    return;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves onClick unchanged through rethrow, so
            // MissingInstanceException reaches the caller as is.
            throw rethrow(thrown);
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
