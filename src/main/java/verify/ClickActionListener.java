/*
 * Click handler shared by several screens, where type sets both the class that target must have
 * and the action taken. Type 0 submits the verification code, 1 logs a style-change analytics
 * event and opens the style screen, 2 dismisses a reward dialog, and any other value cancels a
 * loading dialog. A target of the wrong class makes the cast throw ClassCastException, which is
 * rethrown unchanged along with any other throwable.
 */
package verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import tracking.Tracker;

import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import home.HomeFragment;

import kotlin.collections.CollectionsKt;

import loading.LoadingDialog;

import lottery.LotteryRewardDialog;

import params.EventParams;

import errors.MissingInstanceException;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the loading-dialog
     * case.
     */
    public final int type;
    public final Object target;

    public ClickActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    {
                        VerifyCodeFragment fragment = (VerifyCodeFragment) target;
                        fragment.submitCode();
                        return;
                    }
                case 1:
                    {
                        HomeFragment fragment = (HomeFragment) target;
                        // The tracker singleton must already exist; if it is null the handler
                        // throws before logging or launching anything.
                        if (Tracker.instance == null) {
                            throw new MissingInstanceException(null, 1);
                        }
                        Tracker tracker = Tracker.instance;
                        // The parameter list is empty, so the bundle sent with the event has no
                        // entries.
                        Iterable params = CollectionsKt.emptyList();
                        Bundle bundle = new Bundle();
                        for (EventParams.Param param : (Iterable<EventParams.Param>) params) {
                            bundle.putString(param.getKey(), param.getValue());
                        }
                        FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                        // When analytics is not set up, logging is skipped rather than failing,
                        // and the screen launch below still runs.
                        if (analytics != null) {
                            analytics.logEvent("main_barcode_style_change", bundle);
                        }
                        ActivityResultLauncher<Intent> launcher = fragment.styleLauncher;
                        // requireContext throws if the fragment is not attached to a context, so
                        // the launch needs an attached fragment.
                        Context context = fragment.requireContext();
                        launcher.launch(new Intent(context, StyleActivity.class), null);
                        return;
                    }
                case 2:
                    {
                        DialogFragment dialog = (LotteryRewardDialog) target;
                        dialog.dismiss();
                        return;
                    }
                default:
                    {
                        LoadingDialog dialog = (LoadingDialog) target;
                        dialog.cancel();
                        return;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
