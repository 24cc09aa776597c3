/*
 * Click handler that packs three separate button actions into one class. actionType, fixed at
 * construction, picks the branch, and target is cast to the type that branch needs. Case 0 reads
 * the code typed on the verify screen and passes it to the view model's verifyCode. Case 1
 * advances a dialog's style carousel. The default branch records a share event through the
 * Tracker, sends a second analytics event built from default parameters, then calls a helper with
 * the fragment's context.
 */
package app.ui.verify;

import android.os.Bundle;
import android.view.View;

import com.privovio.almevia.view.bind.cellphone.verify.MemberBindCellphoneVerifyActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import tracking.Tracker;
import errors.MissingInstanceException;
import events.ShareAppEvent;
import kotlin.jvm.internal.Intrinsics;
import login.ui.VerifyPhoneBinding;
import parameters.EventParameters;
import params.EventParams;
import ui.ChangeZenleRexDialogBinding;
import ui.personal.PersonalFragment;

public final class ButtonActionClickListener implements View.OnClickListener {
    /**
     * Final, so an instance always runs the same branch for every click.
     */
    public final int actionType;
    public final Object target;

    /**
     * actionType 0 expects the verify activity and 1 expects ChangeZenleRexDialogBinding. Any
     * other value expects PersonalFragment.
     */
    public ButtonActionClickListener(Object object, int n) {
        this.actionType = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                {
                    MemberBindCellphoneVerifyActivity memberBindCellphoneVerifyActivity = (MemberBindCellphoneVerifyActivity) this.target;
                    Intrinsics.checkNotNullParameter(memberBindCellphoneVerifyActivity, "this$0");
                    BindCellphoneVerifyViewModel viewModel = memberBindCellphoneVerifyActivity.getViewModel();
                    VerifyPhoneBinding verifyPhoneBinding = memberBindCellphoneVerifyActivity.binding;
                    if (verifyPhoneBinding == null) {
                        // binding is assigned after construction; a click that arrives before that
                        // throws here instead of reaching the view model.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // String.valueOf turns a null text into the string "null", so verifyCode
                    // always gets a non-null string, possibly empty.
                    viewModel.verifyCode(String.valueOf(verifyPhoneBinding.codeEditText.getText()));
                    return;
                }
            case 1:
                {
                    ChangeZenleRexDialogBinding changeZenleRexDialogBinding = (ChangeZenleRexDialogBinding) this.target;
                    Intrinsics.checkNotNullParameter(changeZenleRexDialogBinding, "$this_apply");
                    changeZenleRexDialogBinding.styleCarousel.next();
                    return;
                }
            default:
                {
                    PersonalFragment personalFragment = (PersonalFragment) this.target;
                    Intrinsics.checkNotNullParameter(personalFragment, "this$0");
                    // Tracker.instance must be set before this click; if it is absent the branch
                    // throws MissingInstanceException before any event is sent or the helper runs.
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker tracker = Tracker.instance;
                    Intrinsics.checkNotNull(tracker);
                    tracker.track(new ShareAppEvent("personal"));
                    if (Tracker.instance == null) {
                        throw new MissingInstanceException(null, 1);
                    }
                    Tracker shareTracker = Tracker.instance;
                    Intrinsics.checkNotNull(shareTracker);
                    // Every DEFAULT entry becomes a string value in the bundle; if two entries
                    // share a key, Bundle.putString keeps the later one.
                    Iterable params = EventParams.DEFAULT;
                    Bundle bundle = new Bundle();
                    for (EventParameters.Entry entry : (Iterable<EventParameters.Entry>) params) {
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    FirebaseAnalytics firebaseAnalytics = shareTracker.firebaseAnalytics;
                    // If the tracker has no analytics object, this event is skipped, but the
                    // branch still goes on to the final call.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.a.b(null, "personal_share_app", bundle, false, true, null);
                    }
                    androidx.emoji2.text.l_2.l(personalFragment.u0());
                    return;
                }
        }
    }
}
