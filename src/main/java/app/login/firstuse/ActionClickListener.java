/*
 * One click handler serves four screens; the type chosen at construction decides which class the
 * stored target is cast to and what the click does. Type 0 tells the auth listener about a login
 * click and opens the login page. Type 1 logs an "apply_forget" analytics event and opens the
 * forgot-password URL with a Custom Tabs style VIEW intent. Type 2 collects serials from the
 * fragment's models and hands an UnlockGuideCoroutine carrying them off together with a value
 * derived from the view model. Any other type calls D0(false, false, false) on a
 * CloseableDialogFragment.
 */
package app.login.firstuse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import a1.i_2;

import app.auth.AuthListener;

import app.auth2.LoginManager;

import app.common.CloseableDialogFragment;

import app.dialog3.LoginPage;

import errors.MissingInstanceException;

import app.login.LoginModule;

import app.parameters.ParameterHolder;

import tracking.Tracker;

import app.unlock.ui.UnlockDialogFragment;
import app.unlock.ui.UnlockGuideCoroutine;
import app.unlock.ui.UnlockViewModel;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.model.network.model.request.RequestSerials;
import com.privovio.shaogaoinvoice.ui.bind.BindActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Objects;

import ql.m_2;
import ql.u_2;

/**
 * The target must be an instance of the class its type case expects; a mismatch shows up as a
 * ClassCastException only when the view is clicked, not at construction.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; every other value, negative ones included, reaches the
     * default case.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every throwable from any case is passed to sneakyThrow, which throws the same object
        // again, so callers see the original exception type.
        try {
            switch (this.type) {
                case 0: {
                    FirstUseFragment fragment = (FirstUseFragment) this.target;
                    int i = FirstUseFragment.defaultIndex;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    u_2 params = u_2.z;
                    new ArrayList<>(m_2.F(params, 10));
                    new ArrayList<>(m_2.F(params, 10));
                    // Each link in the chain of activity, presenter, login manager and auth
                    // listener may be null; any null skips only the notification.
                    AlmeViaMainActivity loginActivity = fragment.getLoginActivity();
                    if (loginActivity != null) {
                        LoginModule presenter = loginActivity.getPresenter();
                        if (presenter != null) {
                            LoginManager loginManager = presenter.loginManager;
                            if (loginManager != null) {
                                AuthListener listener = loginManager.authListener;
                                if (listener != null) {
                                    listener.onLoginClick();
                                }
                            }
                        }
                    }
                    // The activity is looked up again here, so navigation to the login page still
                    // happens even when the notification step was skipped.
                    AlmeViaMainActivity loginActivity2 = fragment.getLoginActivity();
                    if (loginActivity2 != null) {
                        loginActivity2.navigateToPage(LoginPage.LOGIN);
                    }
                    return;
                }
                case 1: {
                    Activity activity = (BindActivity) this.target;
                    int i = BindActivity.REQUEST_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Without a global Tracker the click fails here with MissingInstanceException,
                    // before any event is logged or any intent is built.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    // Every element of this iterable is treated as a ParameterHolder.KeyValue and
                    // copied as a string entry into the event bundle.
                    Iterable params = u_2.z;
                    Bundle bundle = new Bundle();
                    for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) params) {
                        bundle.putString(keyValue.getKey(), keyValue.getValue());
                    }
                    FirebaseAnalytics analytics = tracker.analytics;
                    // The event is sent only when the tracker holds an analytics instance; the
                    // link opens either way.
                    if (analytics != null) {
                        analytics.a.b(null, "apply_forget", bundle, false, true, null);
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // A newly created intent carries no session extra, so this branch always runs
                    // and adds one holding null; Custom Tabs browsers key on that extra's
                    // presence.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        i_2.b(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(sessionBundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // The destination comes from a string resource, so the link can change without
                    // touching this code.
                    intent.setData(Uri.parse(activity.getString(R.string.mof_forgot_password_url)));
                    Object lock = b1.a_2.a;
                    b1.a_2.a_3.b(activity, intent, null);
                    return;
                }
                case 2: {
                    UnlockDialogFragment fragment = (UnlockDialogFragment) this.target;
                    UnlockDialogFragment companion = UnlockDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // One serial per model is added in the list's iteration order, and duplicates
                    // are kept.
                    ArrayList<Integer> serialList = new ArrayList<>();
                    Iterable bananas = fragment.bananaArrayList;
                    // A null list means the fragment's late-initialized property was never set,
                    // and the click fails with an uninitialized-property exception instead of
                    // sending an empty request.
                    if (bananas == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bananaArrayList");
                        throw null;
                    }
                    for (ZenleRexModel zenleRex : (Iterable<ZenleRexModel>) bananas) {
                        serialList.add(Integer.valueOf(zenleRex.style.serial));
                    }
                    RequestSerials requestSerials = new RequestSerials(serialList);
                    // A null view model stops the click with NullPointerException before any
                    // request is built.
                    UnlockViewModel unlockViewModel = (UnlockViewModel) fragment.viewModel.getValue();
                    Objects.requireNonNull(unlockViewModel);
                    // The request itself runs inside UnlockGuideCoroutine, built from the view
                    // model and the serials; this case only hands it off.
                    al.k_2.f(androidx.activity.k_2.l(unlockViewModel), null, 0, new UnlockGuideCoroutine(unlockViewModel, requestSerials, null), 3, null);
                    return;
                }
                default: {
                    CloseableDialogFragment dialog = (CloseableDialogFragment) this.target;
                    CloseableDialogFragment companion = CloseableDialogFragment.Companion;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    dialog.D0(false, false, false);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) th;
    }
}
