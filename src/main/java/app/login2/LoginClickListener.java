/*
 * Click listener shared by several screens, where the type code chosen at construction picks the
 * fragment class the target is cast to and the action that runs. For type 0, the registry email
 * screen, the clicked view id selects the action. It either starts email verification through the
 * view model, opens the service or privacy policy page in a WebFragment, or starts Facebook,
 * Google or guest registration. Those last three run only once the agreement checkbox is ticked.
 * Types 1 to 3 hide the keyboard, track a character tap, or log an analytics event and open a
 * Custom Tab. Any other code dismisses the nickname dialog.
 */
package app.login2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.account.RegistryCellphonePasswordFragment;
import app.dialog3.AccountProvider;
import app.dialog3.LoginMethod;
import app.login3.ConfigUseCase;
import app.nickname.NicknameDialogFragment;
import app.registry.GoogleSignInContinuation;
import app.registry.LoginViewModel;
import app.registry.VerifyCodeContinuation;
import login.ui.AccountSetupBinding;
import app.login.LoginModule;
import loginstyle.LoginConfig;

import common.FragmentUtils;
import errors.MissingInstanceException;
import events.TrackEvent;
import header.HeaderDetailDialogFragment;
import app.home.HomeFragment;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import app.parameters.ParameterHolder;
import styling.TextStyleUtils;
import tracking.Tracker;
import web.WebFragment;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 is the registry email fragment, 1 the cellphone password fragment, 2 the home fragment, 3
     * the header detail dialog, and any other value the nickname dialog.
     */
    public final int type;
    public final Object target;

    /**
     * Any Fragment is accepted here. The cast happens in onClick, so a type that does not match
     * the fragment's class throws ClassCastException on the first click.
     */
    public LoginClickListener(Fragment fragment, int i) {
        this.type = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:  // RegistryEmailFragment
            {
                RegistryEmailFragment this$0 = (RegistryEmailFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AlmeViaMainActivity almeViaMainActivity;
                // A click on any view other than the six ids below reaches the return without
                // effect.
                int id = view.getId();
                if (id == R.id.next_step_button) {
                    FragmentActivity activity = this$0.getActivity();
                    almeViaMainActivity = activity instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity : null;
                    if (almeViaMainActivity != null) {
                        // The error text is cleared and the field restyled only when the host is
                        // AlmeViaMainActivity with a register style. The verification below
                        // runs either way.
                        LoginConfig loginConfig = almeViaMainActivity.registerStyle;
                        if (loginConfig != null) {
                            AccountSetupBinding accountSetupBinding = this$0.binding;
                            Intrinsics.checkNotNull(accountSetupBinding);
                            View errorInfoView = accountSetupBinding.emailAccountErrorInfoTextView;
                            Intrinsics.checkNotNullExpressionValue(errorInfoView, "binding.emailAccountErrorInfoTextView");
                            errorInfoView.setVisibility(View.GONE);
                            AccountSetupBinding accountSetupBinding2 = this$0.binding;
                            Intrinsics.checkNotNull(accountSetupBinding2);
                            EditText editText = accountSetupBinding2.registryEmailAccountEditText;
                            Intrinsics.checkNotNullExpressionValue(editText, "binding.registryEmailAccountEditText");
                            TextStyleUtils.apply(editText, loginConfig.editTextColor, loginConfig.hintColor, loginConfig.underlineColor);
                        }
                    }
                    AccountSetupBinding accountSetupBinding3 = this$0.binding;
                    Intrinsics.checkNotNull(accountSetupBinding3);
                    // The raw field text is passed on unchanged. This listener does no check, so
                    // an empty field is still sent.
                    String obj = accountSetupBinding3.registryEmailAccountEditText.getText().toString();
                    LoginViewModel loginViewModel = this$0.getViewModel();
                    // getClass() throws on a null reference, so this call acts as a null check on
                    // the view model before the launch.
                    loginViewModel.getClass();
                    Intrinsics.checkNotNullParameter(obj, "email");
                    // Verification runs in the scope that k_2.l returns for the view model, not in
                    // the fragment's, with the entered email.
                    BuildersKt.launch$default(androidx.activity.k_2.l(loginViewModel), null, null, new VerifyCodeContinuation(loginViewModel, obj, null), 3, null);
                } else if (id == R.id.service_license_text_textView) {
                    // The policy pages open only inside AlmeViaMainActivity. In any other
                    // host the click is ignored.
                    FragmentActivity activity2 = this$0.getActivity();
                    AlmeViaMainActivity almeViaMainActivity2 = activity2 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity2 : null;
                    if (almeViaMainActivity2 != null) {
                        String string = this$0.getString(R.string.almevia_service_policy_url);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login…brary_service_policy_url)");
                        String string2 = this$0.getString(R.string.almevia_service_web_page_title);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.login…y_service_web_page_title)");
                        // The page URL and title reach the WebFragment through these two argument
                        // keys.
                        WebFragment fragment = new WebFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("AlmeVia_URL_KEY", string);
                        bundle.putString("AlmeVia_WEB_TITLE_KEY", string2);
                        fragment.setArguments(bundle);
                        // The host receives this fragment, the new page and the tag WebFragment.
                        AlmeViaMainActivity.replaceOrShowFragment$default(almeViaMainActivity2, this$0, fragment, "WebFragment", false, 8);
                    }
                } else if (id == R.id.privacy_license_text_textView) {
                    FragmentActivity activity3 = this$0.getActivity();
                    AlmeViaMainActivity almeViaMainActivity3 = activity3 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity3 : null;
                    if (almeViaMainActivity3 != null) {
                        // Same flow as the service policy branch, using the privacy URL and title.
                        String string3 = this$0.getString(R.string.almevia_privacy_policy_url);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.login…brary_privacy_policy_url)");
                        String string4 = this$0.getString(R.string.almevia_privacy_web_page_title);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.login…y_privacy_web_page_title)");
                        WebFragment fragment2 = new WebFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("AlmeVia_URL_KEY", string3);
                        bundle2.putString("AlmeVia_WEB_TITLE_KEY", string4);
                        fragment2.setArguments(bundle2);
                        AlmeViaMainActivity.replaceOrShowFragment$default(almeViaMainActivity3, this$0, fragment2, "WebFragment", false, 8);
                    }
                } else if (id == R.id.fb_sign_in_constraintLayout) {
                    AccountSetupBinding accountSetupBinding4 = this$0.binding;
                    Intrinsics.checkNotNull(accountSetupBinding4);
                    // The Facebook, Google and guest paths each require the agreement checkbox.
                    // Without it, only the privacy error is shown and no login state changes.
                    if (accountSetupBinding4.rememberCheckBox.isChecked()) {
                        // parameter lists built from an empty list; the results are unused
                        Iterable emptyList = EmptyList.INSTANCE;
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
                        FragmentActivity activity4 = this$0.getActivity();
                        AlmeViaMainActivity almeViaMainActivity4 = activity4 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity4 : null;
                        if (almeViaMainActivity4 != null) {
                            // The presenter records this fragment as the login fragment, with
                            // Facebook as the account provider and Facebook registration as the
                            // login method.
                            almeViaMainActivity4.getPresenter().loginFragment = this$0;
                            almeViaMainActivity4.getPresenter().accountState.provider = AccountProvider.FACEBOOK;
                            almeViaMainActivity4.getPresenter().loginState.method = LoginMethod.FACEBOOK_REGISTER;
                        } else {
                            almeViaMainActivity4 = null;
                        }
                        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                        // Facebook registration launches in the view lifecycle scope even without
                        // an AlmeViaMainActivity host, in which case it receives a null activity.
                        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new FacebookRegisterContinuation(almeViaMainActivity4, null), 3, null);
                    } else {
                        this$0.showPrivacyNotConfirmError();
                    }
                } else if (id == R.id.google_sign_in_constraintLayout) {
                    AccountSetupBinding accountSetupBinding5 = this$0.binding;
                    Intrinsics.checkNotNull(accountSetupBinding5);
                    if (accountSetupBinding5.rememberCheckBox.isChecked()) {
                        // parameter list built from an empty list; the result is unused
                        Iterable emptyList2 = EmptyList.INSTANCE;
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList2, 10));
                        FragmentActivity activity5 = this$0.getActivity();
                        AlmeViaMainActivity almeViaMainActivity5 = activity5 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity5 : null;
                        if (almeViaMainActivity5 != null) {
                            almeViaMainActivity5.getPresenter().loginFragment = this$0;
                            almeViaMainActivity5.getPresenter().accountState.provider = AccountProvider.GOOGLE;
                            almeViaMainActivity5.getPresenter().loginState.method = LoginMethod.GOOGLE_REGISTER;
                        }
                        // Unlike Facebook, Google sign-in goes through the view model even when
                        // the host is not AlmeViaMainActivity.
                        LoginViewModel loginViewModel2 = this$0.getViewModel();
                        loginViewModel2.getClass();
                        // The Google flow runs in the view model's scope and receives this
                        // fragment as well as the view model.
                        BuildersKt.launch$default(androidx.activity.k_2.l(loginViewModel2), null, null, new GoogleSignInContinuation(loginViewModel2, this$0, null), 3, null);
                    } else {
                        this$0.showPrivacyNotConfirmError();
                    }
                } else if (id == R.id.guest_button) {
                    AccountSetupBinding accountSetupBinding6 = this$0.binding;
                    Intrinsics.checkNotNull(accountSetupBinding6);
                    if (accountSetupBinding6.rememberCheckBox.isChecked()) {
                        // parameter list built from an empty list; the result is unused
                        Iterable emptyList3 = EmptyList.INSTANCE;
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList3, 10));
                        FragmentActivity activity6 = this$0.getActivity();
                        AlmeViaMainActivity almeViaMainActivity6 = activity6 instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity6 : null;
                        // The presenter lookup tolerates a null host, so another host only skips
                        // recording the fragment.
                        LoginModule presenter = almeViaMainActivity6 != null ? almeViaMainActivity6.getPresenter() : null;
                        if (presenter != null) {
                            presenter.loginFragment = this$0;
                        }
                        // Guest credentials are read from the preferences held by ConfigUseCase,
                        // defaulting to empty strings.
                        ConfigUseCase configUseCase = ConfigUseCase.Companion.getInstance(this$0.requireContext());
                        String it = configUseCase.getPreferences().getString("almeVia_guest_account", "");
                        Intrinsics.checkNotNull(it);
                        String it2 = configUseCase.getPreferences().getString("almeVia_guest_password", "");
                        Intrinsics.checkNotNull(it2);
                        // no stored guest credentials: sign in to Firebase first
                        if (StringsKt.isBlank(it) && StringsKt.isBlank(it2)) {
                            // Anonymous sign-in happens only when both stored values are blank. If
                            // just one is blank, the else branch runs guest login with the stored
                            // values as they are. Loading is shown here, and the Firebase
                            // listeners hide it on failure.
                            this$0.showLoading();
                            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                            Intrinsics.checkNotNullExpressionValue(firebaseAuth, "getInstance()");
                            // FirebaseSignInListener saves the new uid and chains to
                            // IdTokenListener.
                            firebaseAuth.signInAnonymously().addOnCompleteListener(new FirebaseSignInListener(firebaseAuth, configUseCase, this$0, almeViaMainActivity6));
                        } else {
                            LifecycleOwner viewLifecycleOwner2 = this$0.getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                            // Stored credentials skip Firebase and go straight to guest login with
                            // the host activity, which may be null.
                            BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), null, null, new GuestLoginContinuation(almeViaMainActivity6, it, it2, null), 3, null);
                        }
                    } else {
                        this$0.showPrivacyNotConfirmError();
                    }
                }
                return;
            }
            case 1: {
                RegistryCellphonePasswordFragment this$0 = (RegistryCellphonePasswordFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentActivity activity = this$0.getActivity();
                if (activity != null) {
                    // With no attached activity the click has no effect.
                    FragmentUtils.hideKeyboard$default(activity, null, 1);
                }
                return;
            }
            case 2: {
                HomeFragment this$0 = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Tracker tracker = Tracker.instance;
                // Tracker must be initialised before this click. Otherwise
                // MissingInstanceException is thrown and showNextBananaSay never runs.
                if (tracker == null) {
                    throw new MissingInstanceException(null, 1);
                }
                // The event is tracked before showNextBananaSay runs.
                tracker.track(new TrackEvent("character", 0));
                this$0.showNextBananaSay();
                return;
            }
            case 3: {
                HeaderDetailDialogFragment this$0 = (HeaderDetailDialogFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Tracker tracker2 = Tracker.instance;
                // A missing tracker throws here, before the page is opened.
                if (tracker2 == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Iterable emptyList = EmptyList.INSTANCE;
                Bundle bundle = new Bundle();
                // The list is empty, so the loop adds nothing and the event is logged with an
                // empty parameter bundle.
                for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) emptyList) {
                    bundle.putString(keyValue.getKey(), keyValue.getValue());
                }
                FirebaseAnalytics firebaseAnalytics = tracker2.firebaseAnalytics;
                // When the tracker has no FirebaseAnalytics instance, logging is skipped but the
                // page still opens.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("invoice_reward_click", bundle);
                }

                // Custom Tabs intent for the money_how_url page
                Intent intent = new Intent("android.intent.action.VIEW");
                // A new intent never carries the session extra, so it is always added. That extra,
                // even with a null binder, is what marks the VIEW intent as a Custom Tabs request.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                // Lets the browser open the link in an instant app when one is available.
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                // 0 is the default share state, which leaves the share option to the browser.
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context context = this$0.requireContext();
                intent.setData(Uri.parse(this$0.getString(R.string.money_how_url)));
                // If no installed app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException.
                ContextCompat.startActivity(context, intent, null);
                return;
            }
            default: {
                NicknameDialogFragment this$0 = (NicknameDialogFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Every type code outside 0 to 3 ends here.
                this$0.dismiss();
                return;
            }
        }
    }
}
