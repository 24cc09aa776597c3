/*
 * Three click actions picked by number: register on a login fragment, a form link on the rating
 * dialog, and logout on the personal page. Register notifies the login event listener if one is
 * reachable, then switches to REGISTRY_CELLPHONE; the form link builds a custom tabs view intent
 * for the app_rating_url resource and starts the BANANA06 mission unlock; logout logs an analytics
 * event, clears the session and builds a StartActivity intent in logout mode with the task flags
 * shown below. onClick rethrows any Throwable unchanged through sneakyThrow, so the checked
 * MissingInstanceException from logout can escape.
 */
package login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.start.StartActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import analytics.EventParams;
import app.dialog3.LoginPage;
import zenlerex.ZenleRex;
import errors.MissingInstanceException;
import event.EventSetting;
import kotlin.jvm.internal.Intrinsics;
import listener.LoginEventListener;
import app.login.dialog.BaseLoginFragment;
import ui.personal.PersonalFragment;
import personal.PersonalViewModel;
import app.rating.RatingDialogFragment;
import app.rating.RatingViewModel;
import app.rating.UnlockMissionCoroutine;
import setting.LoginSetting;
import startmode.StartMode;
import tracking.Tracker;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 register with a LoginFragment owner, 1 form link with a RatingDialogFragment, any other
     * value logout with a PersonalFragment.
     */
    public final int actionId;
    public final Object owner;

    public MultiActionClickListener(Fragment fragment, int action) {
        actionId = action;
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (actionId) {
                case 0: {
                    BaseLoginFragment fragment = (LoginFragment) owner;
                    onRegisterClick(fragment, view);
                    return;
                }
                case 1: {
                    RatingDialogFragment fragment = (RatingDialogFragment) owner;
                    onGoogleFormClick(fragment, view);
                    return;
                }
                default: {
                    PersonalFragment fragment = (PersonalFragment) owner;
                    onLogoutClick(fragment, view);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void onRegisterClick(BaseLoginFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ql.u_2 emptyList = ql.u_2.z;
        new ArrayList<>(ql.m_2.F(emptyList, 10));
        new ArrayList<>(ql.m_2.F(emptyList, 10));
        // A null main activity, setting, event setting or listener skips only the notification;
        // the page switch below checks the activity again.
        AlmeViaMainActivity activity = fragment.getMainActivity();
        if (activity != null) {
            LoginSetting loginSetting = activity.getLoginSetting();
            if (loginSetting != null) {
                EventSetting eventSetting = loginSetting.eventSetting;
                if (eventSetting != null) {
                    LoginEventListener eventListener = eventSetting.eventListener;
                    if (eventListener != null) {
                        eventListener.onRegisterClick();
                    }
                }
            }
        }
        AlmeViaMainActivity activity1 = fragment.getMainActivity();
        if (activity1 != null) {
            AlmeViaMainActivity.switchPage(activity1, fragment, LoginPage.REGISTRY_CELLPHONE, false, 4);
        }
    }

    private static void onGoogleFormClick(RatingDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The TAG_GOOGLE_FORM call comes before the intent is built, and the mission unlock comes
        // after it is handed off.
        fragment.L().c0("TAG_GOOGLE_FORM", new Bundle());
        // Custom Tabs view intent, built inline
        Intent intent = new Intent("android.intent.action.VIEW");
        // Always true for a new intent, so the session key is added with a null value, as in the
        // service rule handler.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            a1.i_2.b(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Context context = fragment.u0();
        intent.setData(Uri.parse(fragment.P(R.string.app_rating_url)));
        Object lock = b1.a_2.a;
        b1.a_2.a_3.b(context, intent, null);
        RatingViewModel viewModel = fragment.getViewModel();
        int missionId = ZenleRex.BANANA06.id;
        // The mission id is BANANA06, the same one the store-rating click unlocks.
        al.k_2.f(androidx.activity.k_2.l(viewModel), null, 0, new UnlockMissionCoroutine(viewModel, missionId, null), 3, null);
    }

    private static void onLogoutClick(PersonalFragment fragment, View it) throws MissingInstanceException {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A missing Tracker stops logout before the session or repository is touched.
        if (Tracker.instance == null) {
            throw new MissingInstanceException(null, 1);
        }
        Tracker tracker = Tracker.instance;
        Intrinsics.checkNotNull(tracker);
        Iterable params = ql.u_2.z;
        Bundle bundle = new Bundle();
        for (EventParams.Entry entry : (Iterable<EventParams.Entry>) params) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            // The logout event is logged only when FirebaseAnalytics is present; logout goes on
            // either way.
            firebaseAnalytics.a.b(null, "personal_member_logout_click", bundle, false, true, null);
        }
        PersonalViewModel viewModel = fragment.getViewModel();
        // Order: the logged-in flag is cleared first, then memberRepository.logout runs, then the
        // StartActivity intent is built and handed to B0.
        viewModel.session.isLoggedIn = false;
        viewModel.memberRepository.logout();
        Intent intent = StartActivity.createIntent(fragment.u0(), StartMode.Logout.INSTANCE);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        fragment.B0(intent);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
