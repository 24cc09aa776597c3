/*
 * Second set of click actions with this package's listener shape: one branch per target type, each
 * working on the screen object given at construction. The verify branch requests SMS consent and
 * launches the code resend. The registry branch pops the fragment back stack, and the login dialog
 * branch only calls D0. The style dialog branch saves the chosen style, refreshes two home widgets
 * and calls D0. The invoice branch moves the shown month back by one and reloads. The default
 * branch tracks an event and hands a new RatingDialogFragment to G0.
 */
package app.ui.verify;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.u_2;

import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity;
import com.privovio.shaogaoinvoice.ui.widget.LargeHorizontalCarrierWidget;
import com.privovio.shaogaoinvoice.ui.widget.LargeVerticalCarrierWidget;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import tracking.Tracker;
import app.account.RegistryCellphoneFragment;
import app.invoice.ui.InvoiceFragment;
import app.invoice.ui.InvoiceViewModel;
import app.rating.RatingDialogFragment;
import app.tracking.event.CharacterMissionUnlockEvent;
import banana.ZenleRexDialogFragment;
import banana.ZenleRexViewModel;
import zenlerex.ZenleRex;
import zenlerex.ZenleRexModel;
import common.FragmentActivityExtensions;
import coroutines.CoroutineLauncher;
import errors.MissingInstanceException;
import events.StyleUseEvent;
import kotlin.jvm.internal.Intrinsics;
import mof.MofLoginDialogFragment;
import parameters.EventParameters;
import params.EventParams;
import sms.SmsConsent;
import ui.personal.PersonalFragment;

/**
 * Same dispatch shape as the other listeners. actionType 0 expects the verify activity, 1
 * RegistryCellphoneFragment, 2 MofLoginDialogFragment, 3 ZenleRexDialogFragment and 4
 * InvoiceFragment. Any other value expects PersonalFragment. A mismatched pair fails at the cast.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public MenuActionClickListener(Object object, int n) {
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
                    // Consent is requested on every resend click, before the coroutine is started.
                    SmsConsent.requestSmsConsent(activity);
                    BindCellphoneVerifyViewModel viewModel = activity.getViewModel();
                    // A null view model fails here with NullPointerException before any coroutine
                    // is launched.
                    Objects.requireNonNull(viewModel);
                    // The coroutine is built around the same view model that is handed to k_2.l
                    // for the first launch argument.
                    CoroutineLauncher.launch(androidx.activity.k_2.l(viewModel), null, 0, new ResendCodeCoroutine(viewModel, null), 3, null);
                    return;
                }
            case 1:
                {
                    RegistryCellphoneFragment registryCellphoneFragment = (RegistryCellphoneFragment) this.target;
                    Intrinsics.checkNotNullParameter(registryCellphoneFragment, "this$0");
                    u_2 fragmentActivity = registryCellphoneFragment.D();
                    // If D() returns null, the click does nothing.
                    if (fragmentActivity != null) {
                        FragmentActivityExtensions.popBackStack(fragmentActivity, null, 1);
                    }
                    return;
                }
            case 2:
                {
                    MofLoginDialogFragment mofLoginDialogFragment = (MofLoginDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(mofLoginDialogFragment, "this$0");
                    // No tracking or state change happens in this branch; D0 is its only effect.
                    mofLoginDialogFragment.D0(false, false, false);
                    return;
                }
            case 3:
                {
                    ZenleRexDialogFragment zenleRexDialogFragment = (ZenleRexDialogFragment) this.target;
                    Intrinsics.checkNotNullParameter(zenleRexDialogFragment, "this$0");
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    // The style-use event is sent before the model is read. It is therefore
                    // recorded even when zenleRexModel is not yet set and the branch then throws.
                    tracker.track(new StyleUseEvent("identification", 0));
                    ZenleRexViewModel viewModel = zenleRexDialogFragment.getViewModel();
                    ZenleRexModel zenleRexModel = zenleRexDialogFragment.zenleRexModel;
                    // zenleRexModel is a late-initialized property, so a click before it is set
                    // throws.
                    if (zenleRexModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("zenleRexModel");
                        throw null;
                    }
                    // The null checks on the view model and the style come before setZenleRex, so
                    // a null aborts without saving anything.
                    ZenleRex zenleRex = zenleRexModel.style;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(zenleRex, "style");
                    viewModel.userUseCase.setZenleRex(zenleRex);
                    // Refresh the home screen widgets with the new style.
                    Context context = zenleRexDialogFragment.u0();
                    androidx.emoji2.text.l_2.m(context, LargeHorizontalCarrierWidget.class);
                    androidx.emoji2.text.l_2.m(context, LargeVerticalCarrierWidget.class);
                    // D0 runs last, after the style is stored and both widget classes have been
                    // passed to l_2.m with the same context.
                    zenleRexDialogFragment.D0(false, false, false);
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
                    // Builds the same default-parameter bundle, under the same event name, as the
                    // forward switch in SettingsItemClickListener, so both directions report as
                    // one event.
                    Iterable params = EventParams.DEFAULT;
                    Bundle bundle = new Bundle();
                    for (EventParameters.Entry entry : (Iterable<EventParameters.Entry>) params) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.b(null, "invoice_month_switch", bundle, false, true, null);
                    }
                    // Step back one month, wrapping into the previous year.
                    InvoiceViewModel viewModel = invoiceFragment.getViewModel();
                    // Month runs from 1 to 12. From month 1 the decrement gives 0, so year drops
                    // by one and month becomes 12; from month 5 it simply becomes 4. There is no
                    // lower limit on the year.
                    if (--viewModel.month == 0) {
                        viewModel.year--;
                        viewModel.month = 12;
                    }
                    // The title is year, one fixed character, month, then another fixed character,
                    // with no zero padding: month 3 is written as 3.
                    viewModel.title.setValue(viewModel.year + "\u5e74" + viewModel.month + "\u6708");
                    // Paging is reset and the old month's headers are cleared before
                    // getSelectMonthCloudInvoiceHeaders is called, so the new month starts from
                    // page 1 with an empty list.
                    viewModel.page = 1;
                    viewModel.hasNextPage = true;
                    viewModel.invoiceHeaders.clear();
                    viewModel.getSelectMonthCloudInvoiceHeaders();
                    return;
                }
            default:
                {
                    PersonalFragment personalFragment = (PersonalFragment) this.target;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    // The event is recorded before G0 is called. G0 gets the value of E() and
                    // PersonalFragment.TAG.
                    tracker.track(new CharacterMissionUnlockEvent("personal", 1));
                    new RatingDialogFragment().G0(personalFragment.E(), PersonalFragment.TAG);
                    return;
                }
        }
    }
}
