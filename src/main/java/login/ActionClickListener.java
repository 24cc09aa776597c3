/*
 * One View.OnClickListener class serves five screens: the constructor stores an owner object and
 * an action number, and onClick casts the owner to the type that number expects and calls the
 * matching static handler. The handlers refresh the login captcha, return a bound cellphone to the
 * calling activity and close it, build and launch the AlmeVia login intent from string resources
 * and LoginKeyStore credentials, or check for a Tracker and then act on a fragment. The owner's
 * real type must fit the action number, or the click fails with a ClassCastException.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import analytics.EventParams;
import apply.ApplyFragment;
import bind.BindCellphoneFragment;
import analytics3.BigBarcodeColumnClickEvent;
import config.LoginKeyStore;
import login.ui.LoginFormBinding2;
import errors.MissingInstanceException;
import kotlin.jvm.internal.Intrinsics;
import loginui.LoginUiDefaults;
import lottery.LotteryResultDialog;
import tracking.Tracker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the handler in onClick: 0 captcha, 1 bind confirm, 2 login launch, 3 tracked click on
     * a LotteryResultDialog, and any other value the apply handler.
     */
    public final int actionId;
    /**
     * Kept as Object because each action needs a different owner type, checked only by the cast at
     * click time.
     */
    public final Object owner;

    public ActionClickListener(Object listenerObject, int action) {
        actionId = action;
        owner = listenerObject;
    }

    @Override
    public final void onClick(View view) {
        // The try covers every handler, so a checked MissingInstanceException from the tracker
        // handlers can leave onClick, which declares no exceptions; sneakyThrow rethrows the same
        // Throwable unchanged.
        try {
            switch (actionId) {
                case 0: {
                    LoginFragment fragment = (LoginFragment) owner;
                    onCaptchaClick(fragment, view);
                    return;
                }
                case 1: {
                    BindCellphoneFragment fragment = (BindCellphoneFragment) owner;
                    onConfirmClick(fragment, view);
                    return;
                }
                case 2: {
                    LoginActivity activity = (LoginActivity) owner;
                    onLoginClick(activity, view);
                    return;
                }
                case 3: {
                    Fragment fragment = (LotteryResultDialog) owner;
                    onFacebookClick(fragment, view);
                    return;
                }
                // Any number other than 0 to 3, for example 4 or -1, lands here and needs an
                // ApplyFragment owner.
                default: {
                    Fragment fragment = (ApplyFragment) owner;
                    onApplyClick(fragment, view);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void onCaptchaClick(LoginFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoginFormBinding2 binding = fragment.binding;
        // A click after the fragment's binding is set to null makes this check throw a
        // NullPointerException instead of refreshing.
        Intrinsics.checkNotNull(binding);
        binding.captchaView.refresh();
    }

    private static void onConfirmClick(BindCellphoneFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int size = ql.m_2.F(ql.u_2.z, 10);
        new ArrayList<>(size);
        fragment.onBindConfirmed();
        Activity activity = fragment.D();
        if (activity != null) {
            String cellphone = fragment.cellphone;
            // A null cellphone becomes an empty string, so the result bundle always holds a String
            // under the cellphone key.
            String value = cellphone == null ? "" : cellphone;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("visit_bind_cellphone_key", value);
            Intent putExtra = intent.putExtra("visit_bind_result_bundle_key", bundle);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent()\n            .pu\u2026          }\n            )");
            // -1 is Activity.RESULT_OK; the caller finds the cellphone inside the bundle stored
            // under "visit_bind_result_bundle_key", not directly on the intent.
            activity.setResult(-1, putExtra);
        }
        // The activity is fetched again and finished only after setResult, so the result is
        // already in place when the activity closes.
        Activity activity2 = fragment.D();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    private static void onLoginClick(LoginActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityResultLauncher<Intent> launcher = activity.loginLauncher;
        String string = activity.getString(R.string.app_id);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_id)");
        // The app_id resource must be a decimal integer; any other text throws
        // NumberFormatException, which onClick rethrows.
        int appId = Integer.parseInt(string);
        String serverUrl = activity.getString(R.string.server_url);
        LoginKeyStore.Companion companion = LoginKeyStore.Companion;
        // getInstance is called once per credential, four times, each with the same activity.
        String clientId = companion.getInstance(activity).getClientId();
        String clientSecret = companion.getInstance(activity).getClientSecret();
        String googleClientId = companion.getInstance(activity).getGoogleClientId();
        String facebookAppId = companion.getInstance(activity).getFacebookAppId();
        AlmeViaMainActivity.LoginIntentBuilder.ConfigurationData configurationData =
                new AlmeViaMainActivity.LoginIntentBuilder.ConfigurationData(appId, serverUrl, clientId,
                        clientSecret, googleClientId, facebookAppId);
        AlmeViaMainActivity.LoginIntentBuilder loginIntentBuilder =
                new AlmeViaMainActivity.LoginIntentBuilder(activity, configurationData, activity);
        loginIntentBuilder.setEnabledMethods(7);
        loginIntentBuilder.titleStyle = LoginUiDefaults.titleStyle();
        loginIntentBuilder.buttonStyle = LoginUiDefaults.buttonStyle();
        loginIntentBuilder.hintStyle = LoginUiDefaults.hintStyle();
        loginIntentBuilder.linkStyle = LoginUiDefaults.linkStyle();
        // build() runs only after the enabled methods and all four LoginUiDefaults styles are set,
        // and the intent goes to the activity's own loginLauncher.
        launcher.launch(loginIntentBuilder.build(), null);
    }

    private static void onFacebookClick(Fragment fragment, View view) throws MissingInstanceException {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Without a Tracker instance the click fails here, before any event is tracked or anything
        // else happens.
        if (Tracker.instance == null) {
            throw new MissingInstanceException(null, 1);
        }
        Tracker tracker = Tracker.instance;
        Intrinsics.checkNotNull(tracker);
        tracker.track(new BigBarcodeColumnClickEvent("facebook", 0));
        androidx.emoji2.text.l_2.l(fragment.u0());
    }

    private static void onApplyClick(Fragment fragment, View view) throws MissingInstanceException {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Tracker.instance == null) {
            throw new MissingInstanceException(null, 1);
        }
        Tracker tracker = Tracker.instance;
        Intrinsics.checkNotNull(tracker);
        Iterable params = ql.u_2.z;
        Bundle bundle = new Bundle();
        // Each entry of the parameter list becomes one String value in the bundle under its own
        // key; duplicate keys keep the last value.
        for (EventParams.Entry entry : (Iterable<EventParams.Entry>) params) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
        // The "apply_enter" event is logged only when the tracker has a FirebaseAnalytics object;
        // the BindActivity intent is handed to B0 either way.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a.b(null, "apply_enter", bundle, false, true, null);
        }
        Context context = fragment.u0();
        fragment.B0(new Intent(context, BindActivity.class));
    }

    /**
     * Erasure makes the cast to T do nothing, so the original Throwable, checked or not, is thrown
     * as is; the RuntimeException return type only lets callers write "throw sneakyThrow(...)",
     * since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
