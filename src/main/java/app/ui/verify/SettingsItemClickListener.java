/*
 * Third set of click actions, one branch per screen object. The verify branch replaces any open
 * give-up dialog with a new one whose buttons either keep the user on the screen or finish the
 * activity. The registry branch adds a WebFragment for the bind-service policy page. The login
 * dialog and default branches open a resource URL through a VIEW intent carrying Custom Tabs
 * extras. The style dialog branch runs a per-style mission that may track events and unlock a
 * reward style. The invoice branch moves the shown month forward unless it equals the current one.
 */
package app.ui.verify;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.u_2;

import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity;
import com.privovio.shaogaoinvoice.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Locale;

import tracking.Tracker;
import app.account.RegistryCellphoneFragment;
import app.invoice.ui.InvoiceFragment;
import app.invoice.ui.InvoiceViewModel;
import app.rating.RatingDialogFragment;
import app.tracking.event.CharacterMissionUnlockEvent;
import banana.ZenleRexDialogFragment;
import zenlerex.ZenleRex;
import zenlerex.ZenleRexModel;
import errors.MissingInstanceException;
import kotlin.jvm.internal.Intrinsics;
import mof.MofLoginDialogFragment;
import navigation.FragmentNavigator;
import parameters.EventParameters;
import params.EventParams;
import ui.personal.PersonalFragment;
import web.WebFragment;

/**
 * actionType 0 expects the verify activity, 1 RegistryCellphoneFragment, 2 MofLoginDialogFragment,
 * 3 ZenleRexDialogFragment and 4 InvoiceFragment. Any other value expects PersonalFragment. A
 * target of the wrong type fails at the cast.
 */
public final class SettingsItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public SettingsItemClickListener(Object object, int n) {
        this.actionType = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                {
                    MemberBindCellphoneVerifyActivity activity = (MemberBindCellphoneVerifyActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Dialog dialog = activity.alertDialog;
                    // An earlier dialog stored in alertDialog that is still showing is dismissed
                    // before the field is overwritten, so repeated clicks don't leave it open
                    // behind the new one.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog shownDialog = activity.alertDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    // The builder gets the give-up title and message resources, then the continue
                    // label paired with NoOpDialogClickListener and the give-up label paired with
                    // FinishActivityClickListener.
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                    builder.e(R.string.almevia_give_up_verify_title);
                    builder.b(R.string.almevia_give_up_verify_message);
                    builder.d(R.string.almevia_dialog_continue_verify, NoOpDialogClickListener.INSTANCE);
                    builder.c(R.string.almevia_dialog_give_up, new FinishActivityClickListener(activity));
                    // Whatever f() returns is stored, so the next click on this branch can find
                    // and dismiss it.
                    activity.alertDialog = builder.f();
                    return;
                }
            case 1:
                {
                    RegistryCellphoneFragment registryCellphoneFragment = (RegistryCellphoneFragment) this.target;
                    Intrinsics.checkNotNullParameter(registryCellphoneFragment, "this$0");
                    u_2 fragmentActivity = registryCellphoneFragment.D();
                    // Without a value from D() nothing is built and the click has no effect.
                    if (fragmentActivity != null) {
                        String url = registryCellphoneFragment.P(R.string.visit_bind_service_policy_url);
                        // checkNotNullExpressionValue throws if the resource lookup gives null, so
                        // the bundle below never holds a null URL or title.
                        Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.visit_bind_service_policy_url)");
                        String title = registryCellphoneFragment.P(R.string.visit_bind_service_web_page_title);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.visit\u2026d_service_web_page_title)");
                        WebFragment webFragment = new WebFragment();
                        Bundle bundle = new Bundle();
                        // URL and title reach the new WebFragment as string arguments under these
                        // literal keys, set through x0 before the fragment is added.
                        bundle.putString("AlmeVia_URL_KEY", url);
                        bundle.putString("AlmeVia_WEB_TITLE_KEY", title);
                        webFragment.x0(bundle);
                        // The fragment is added under the tag "WebFragment", with the registry
                        // fragment also passed to addFragment.
                        FragmentNavigator.addFragment(fragmentActivity, registryCellphoneFragment, webFragment, "WebFragment", 0, false, 24);
                    }
                    return;
                }
            case 2:
                {
                    MofLoginDialogFragment mofLoginDialogFragment = (MofLoginDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(mofLoginDialogFragment, "this$0");
                    // Opens the page in a Custom Tab.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // A new intent has no extras yet, so this check passes and the session key is
                    // stored with a null binder.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                    }
                    // The remaining extras follow the same boolean, empty-bundle, int sequence
                    // that IntentExtrasUtil.putExtras writes.
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    Context context = mofLoginDialogFragment.u0();
                    // The address comes from the mof_forgot_password_url resource, so changing the
                    // page means changing that resource, not this code.
                    intent.setData(Uri.parse(mofLoginDialogFragment.P(R.string.mof_forgot_password_url)));
                    ContextCompat.startActivity(context, intent, null);
                    // D0 is reached only after startActivity returns normally.
                    mofLoginDialogFragment.D0(false, false, false);
                    return;
                }
            case 3:
                {
                    ZenleRexDialogFragment zenleRexDialogFragment = (ZenleRexDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(zenleRexDialogFragment, "this$0");
                    ZenleRexModel zenleRexModel = zenleRexDialogFragment.zenleRexModel;
                    // A click before zenleRexModel is assigned throws here, before any event is
                    // tracked.
                    if (zenleRexModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zenleRexModel");
                        throw null;
                    }
                    // The branches key on the enum ordinal, so reordering ZenleRex constants
                    // changes which mission each style runs.
                    int ordinal = zenleRexModel.style.ordinal();
                    // Only ordinals 2 and 12 assign this, and they share the unlock at the end.
                    // Ordinals 5, 7 and 9 return from their own blocks, and any other ordinal
                    // returns with no effect.
                    ZenleRex rewardStyle;
                    // Ordinal 2 is handled in the else block below: it tracks the instagram_growth
                    // event and rewards BANANA03.
                    if (ordinal != 2) {
                        // Ordinal 5 sends two events, then hands a new RatingDialogFragment to G0
                        // with ZenleRexDialogFragment.TAG; no style is unlocked on this path.
                        if (ordinal == 5) {
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker tracker = Tracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            tracker.track(new CharacterMissionUnlockEvent("review", 0));
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker ratingTracker = Tracker.instance;
                            Intrinsics.checkNotNull(ratingTracker);
                            ratingTracker.track(new CharacterMissionUnlockEvent("identification", 1));
                            new RatingDialogFragment().G0(zenleRexDialogFragment.L(), ZenleRexDialogFragment.TAG);
                            return;
                        }
                        // Ordinal 7 tracks the event and calls l_2.l with the context before
                        // unlocking BANANA08, the same order as the shared path at the end.
                        if (ordinal == 7) {
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            Tracker tracker = Tracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            tracker.track(new CharacterMissionUnlockEvent("facebook", 0));
                            androidx.emoji2.text.l_2.l(zenleRexDialogFragment.u0());
                            zenleRexDialogFragment.getViewModel().unlockStyle(ZenleRex.BANANA08.index);
                            return;
                        }
                        if (ordinal == 9) {
                            try {
                                if (Tracker.instance == null) {
                                    throw new MissingInstanceException(null, 1);
                                }
                                Tracker tracker = Tracker.instance;
                                Intrinsics.checkNotNull(tracker);
                                tracker.track(new CharacterMissionUnlockEvent("line", 0));
                                Uri uri = Uri.parse("line://msg/text/" + zenleRexDialogFragment.P(R.string.share_message));
                                zenleRexDialogFragment.B0(new Intent("android.intent.action.VIEW", uri));
                                zenleRexDialogFragment.getViewModel().unlockStyle(ZenleRex.BANANA10.index);
                                return;
                            } catch (ActivityNotFoundException activityNotFoundException) {
                                // Duration 0 is Toast.LENGTH_SHORT; the text comes from the
                                // line_is_not_installed resource.
                                Toast.makeText(zenleRexDialogFragment.F(), zenleRexDialogFragment.P(R.string.line_is_not_installed), 0).show();
                                return;
                            }
                        }
                        // Any ordinal other than 2, 5, 7, 9 and 12 ends here, without tracking or
                        // unlocking.
                        if (ordinal != 12) {
                            return;
                        }
                        if (Tracker.instance == null) {
                            throw new MissingInstanceException(null, 1);
                        }
                        Tracker tracker = Tracker.instance;
                        Intrinsics.checkNotNull(tracker);
                        tracker.track(new CharacterMissionUnlockEvent("instagram", 0));
                        rewardStyle = ZenleRex.BANANA13;
                    } else {
                        if (Tracker.instance == null) {
                            throw new MissingInstanceException(null, 1);
                        }
                        Tracker tracker = Tracker.instance;
                        Intrinsics.checkNotNull(tracker);
                        tracker.track(new CharacterMissionUnlockEvent("instagram_growth", 0));
                        rewardStyle = ZenleRex.BANANA03;
                    }
                    // Reached only for ordinals 2 and 12. Ordinal 12 gives BANANA13.index and
                    // ordinal 2 gives BANANA03.index, and that index goes to unlockStyle after
                    // l_2.l is called with the context.
                    int index = rewardStyle.index;
                    androidx.emoji2.text.l_2.l(zenleRexDialogFragment.u0());
                    zenleRexDialogFragment.getViewModel().unlockStyle(index);
                    return;
                }
            case 4:
                {
                    InvoiceFragment invoiceFragment = (InvoiceFragment) this.target;
                    Intrinsics.checkNotNullParameter(invoiceFragment, "this$0");
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    // Uses the same default-parameter bundle and event name as the backward switch
                    // in MenuActionClickListener. The event is sent even when the month then does
                    // not move.
                    Iterable params = EventParams.DEFAULT;
                    Bundle bundle = new Bundle();
                    for (EventParameters.Entry entry : (Iterable<EventParameters.Entry>) params) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.b(null, "invoice_month_switch", bundle, false, true, null);
                    }
                    // Calendar field 1 is YEAR and field 2 is MONTH counted from 0, hence the + 1
                    // to match the 1-to-12 month kept here. The test compares by equality only:
                    // the step is blocked just when both year and month equal the current ones in
                    // Locale.TAIWAN.
                    InvoiceViewModel viewModel = invoiceFragment.getViewModel();
                    // Only move forward while the shown month is before the current one.
                    if (viewModel.year != ((Calendar) Calendar.getInstance(Locale.TAIWAN).clone()).get(1)
                            || viewModel.month != ((Calendar) Calendar.getInstance(Locale.TAIWAN).clone()).get(2) + 1) {
                        // Month 12 becomes 13 here, so year rises by one and month restarts at 1;
                        // month 4 simply becomes 5.
                        if (++viewModel.month == 13) {
                            viewModel.year++;
                            viewModel.month = 1;
                        }
                        // Uses the same title format and reset as the backward step: page back to
                        // 1, hasNextPage true and headers cleared before the reload call.
                        viewModel.title.setValue(viewModel.year + "\u5e74" + viewModel.month + "\u6708");
                        viewModel.page = 1;
                        viewModel.hasNextPage = true;
                        viewModel.invoiceHeaders.clear();
                        viewModel.getSelectMonthCloudInvoiceHeaders();
                    }
                    return;
                }
            default:
                {
                    PersonalFragment personalFragment = (PersonalFragment) this.target;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    // Opens the page in a Custom Tab.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(bundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    intent.putExtras(new Bundle());
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    // Builds the same Custom Tabs intent as the login dialog branch but for the
                    // money_how_url resource, and no D0 call follows it.
                    Context context = personalFragment.u0();
                    intent.setData(Uri.parse(personalFragment.P(R.string.money_how_url)));
                    ContextCompat.startActivity(context, intent, null);
                    return;
                }
        }
    }
}
