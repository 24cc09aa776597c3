/*
 * Routes a click to one of four actions chosen by kind, casting the stored target to the page type
 * that action needs. Kind 0 opens the privacy policy in a web page over the registration page,
 * kind 1 closes a rating dialog, kind 2 logs an analytics event and opens the win screen, and any
 * other kind composes a customer service email. The kind and the fragment's type must match, or
 * the first click fails with a ClassCastException.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tracking.Tracker;
import errors.MissingInstanceException;
import app.invoice.ui.InvoiceFragment;
import app.navigation.NavigationHelper;
import app.parameters.ParameterHolder.KeyValue;
import app.rating.RatingDialogFragment;
import web.WebFragment;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.invoice.win.WinActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import ui.personal.PersonalFragment;

/**
 * 行為連結
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select a fixed action; every other value falls to the email action.
     */
    public final int kind;

    public final Object target;

    public ActionClickListener(Fragment fragment, int kind) {

        this.kind = kind;

        target = fragment;
    }

    @Override
    public final void onClick(final View view) {

        switch (kind) {

            case 0: {

                RegistryCellphoneFragment fragment = (RegistryCellphoneFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is ignored rather than
                // navigating.
                if (activity != null) {
                    String url = fragment.getString(R.string.visit_bind_privacy_policy_url);
                    String title = fragment.getString(R.string.visit_bind_privacy_web_page_title);
                    Fragment webFragment = new WebFragment();
                    Bundle bundle = new Bundle();
                    // The web page receives its address and title as arguments under these two
                    // keys.
                    bundle.putString("AlmeVia_URL_KEY", url);
                    bundle.putString("AlmeVia_WEB_TITLE_KEY", title);
                    webFragment.setArguments(bundle);
                    NavigationHelper.addFragment(activity, fragment, webFragment, "WebFragment", 0, false, 24);
                }

                break;
            }

            case 1: {

                RatingDialogFragment dialogFragment = (RatingDialogFragment) target;
                dialogFragment.dismiss();

                break;
            }

            case 2: {

                InvoiceFragment fragment = (InvoiceFragment) target;
                // The tracker must have been set up before this click; otherwise it throws instead
                // of skipping the event.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                // The parameter set is empty, so the event is logged with an empty bundle.
                Iterable parameters = kotlin.collections.SetsKt.emptySet();
                Bundle bundle = new Bundle();
                for (KeyValue keyValue : (Iterable<KeyValue>) parameters) {
                    bundle.putString(keyValue.getKey(), keyValue.getValue());
                }
                FirebaseAnalytics analytics = tracker.firebaseAnalytics;
                if (analytics != null) {
                    analytics.logEvent("personal_reward_list", bundle);
                }
                // requireContext throws if the fragment is no longer attached.
                Context context = fragment.requireContext();
                fragment.startActivity(new Intent(context, WinActivity.class));

                break;
            }

            default: {

                PersonalFragment fragment = (PersonalFragment) target;
                // SENDTO with a mailto: address limits the chooser to email apps; if none is
                // installed, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL",
                        new String[]{fragment.getString(R.string.customer_service_email)});
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.customer_service_email_subject));
                // The body starts with two blank lines for the user's text, followed by the
                // Android release, a fixed app version string and the device brand and model.
                intent.putExtra("android.intent.extra.TEXT",
                        "\n\n\u4f5c\u696d\u7cfb\u7d71: Android " + Build.VERSION.RELEASE
                        + "\n\u61c9\u7528\u7a0b\u5f0f\u7248\u672c: 1.1.4\n\u88dd\u7f6e\u578b\u865f: "
                        + Build.BRAND + " " + Build.MODEL);
                fragment.startActivity(intent);

                break;
            }
        }
    }
}
