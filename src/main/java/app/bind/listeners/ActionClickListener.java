/*
 * Handles clicks for several unrelated screens through one listener, choosing the behaviour from
 * the integer kind given at construction and casting target to the type that branch expects. Kind
 * 0 closes the cellphone-binding activity, kind 1 serves the registration fragment (privacy link,
 * phone validation, and Facebook, Google and guest sign-in), kind 2 returns from the verify-code
 * screen to the login page, kind 3 toggles password visibility, and any other kind acts on a
 * lottery reward dialog. Each kind must be paired with the matching target type, or the cast
 * throws ClassCastException on the first click.
 */
package app.bind.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ui.BindBinding;
import login.ui.AccountFormBinding;
import checks.NullChecks;
import collections.CollectionSizes;
import collections.EmptyItems;
import compat.ColorResources;
import coroutines.CoroutineLauncher;
import dialogs.LotteryRewardDialog;
import app.login.LoginModule;
import app.dialog3.AccountProvider;
import app.dialog3.LoginMethod;
import app.dialog3.LoginPage;
import app.parameters.ParameterHolder;
import register.AnonymousSignInListener;
import register.FacebookSignInJob;
import register.GuestLoginJob;
import app.login2.RegistryCellphoneFragment;
import scopes.LifecycleScopes;
import settings.LoginConfig;
import app.auth2.RegistryState;
import text.TextChecks;
import tuples.ValuePair;
import app.login3.ConfigUseCase;
import verify.BaseLoginViewModel;
import verify.VerifyCodeFragment;
import viewmodel.GoogleSignInJob;
import login2.LoginViewModel;
import viewmodel.PhoneRegisterJob;
import web.WebFragment;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.almevia.view.bind.cellphone.input.MemberBindCellphoneInputActivity;
import com.privovio.shaogaoinvoice.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 3 each have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only when a click arrives, so a wrong pairing with kind is not
     * detected at construction.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                MemberBindCellphoneInputActivity activity = (MemberBindCellphoneInputActivity) target;
                NullChecks.checkParameterNotNull(activity, "this$0");
                activity.finishAfterTransition();
                return;
            case 1:
                RegistryCellphoneFragment receiver = (RegistryCellphoneFragment) target;

                // The privacy link opens only when the fragment has a main activity; without one
                // the click is silently ignored.
                if (view.getId() == R.id.privacy_license_text_textView) {
                    AlmeViaMainActivity activity2 = receiver.getMainActivity();
                    if (activity2 != null) {
                        String url = receiver.getString(R.string.almevia_privacy_policy_url);
                        NullChecks.checkValueNotNull(url, "getString(R.string.login…brary_privacy_policy_url)");
                        String title = receiver.getString(R.string.almevia_privacy_web_page_title);
                        NullChecks.checkValueNotNull(title, "getString(R.string.login…y_privacy_web_page_title)");
                        WebFragment webFragment = new WebFragment();
                        Bundle bundle = new Bundle();
                        // The policy URL and page title reach the web fragment through its
                        // arguments bundle under these two keys.
                        bundle.putString("AlmeVia_URL_KEY", url);
                        bundle.putString("AlmeVia_WEB_TITLE_KEY", title);
                        webFragment.x0(bundle);
                        AlmeViaMainActivity.showFragment(activity2, receiver, webFragment, "WebFragment", false, 8);
                    }
                    //確認下一步
                } else if (view.getId() == R.id.next_step_button) {
                    // Starts true; only the phone pattern check below can clear it.
                    boolean isValid = true;
                    AccountFormBinding binding = receiver.binding;
                    NullChecks.checkNotNull(binding);
                    // 8 is View.GONE, which hides any error left from an earlier attempt before
                    // validating again.
                    binding.errorTextView.setVisibility(8);
                    AccountFormBinding binding2 = receiver.binding;
                    NullChecks.checkNotNull(binding2);
                    TextView textView = binding2.cellphoneAccountEditTextBackgroundTextView;
                    Context context = receiver.u0();
                    AlmeViaMainActivity activity3 = receiver.getMainActivity();
                    LoginConfig loginConfig = activity3 != null ? activity3.loginConfig : null;
                    // With no login config, the fill falls back to the platform white colour
                    // resource.
                    int backgroundColor = loginConfig != null ? loginConfig.editTextBackgroundColor : android.R.color.white;
                    Drawable normalBackground = ColorResources.DrawableLoader.getDrawable(context, R.drawable.shape_edittext_normal_background);
                    // mutate() gives this view its own drawable state, so recolouring does not
                    // change other views that load the same shape resource.
                    Drawable mutatedBackground = normalBackground != null ? normalBackground.mutate() : null;
                    GradientDrawable gradientBackground = mutatedBackground instanceof GradientDrawable ? (GradientDrawable) mutatedBackground : null;
                    if (gradientBackground != null) {
                        gradientBackground.setColor(ColorResources.ColorCompat.getColor(context, backgroundColor));
                    }
                    // If the resource is not a GradientDrawable, a blank GradientDrawable is used
                    // instead, so the field always gets a background.
                    textView.setBackground(gradientBackground == null ? new GradientDrawable() : gradientBackground);
                    AccountFormBinding binding3 = receiver.binding;
                    NullChecks.checkNotNull(binding3);
                    TextView textView2 = binding3.cellphoneAccountEditTextBackgroundTextView;
                    NullChecks.checkValueNotNull(textView2, "binding.cellphoneAccountEditTextBackgroundTextView");
                    receiver.updateBackground(textView2);
                    AccountFormBinding binding4 = receiver.binding;
                    NullChecks.checkNotNull(binding4);
                    String account = String.valueOf(binding4.cellphoneAccountEditText.getText());
                    Pattern compile = Patterns.PHONE;
                    NullChecks.checkValueNotNull(compile, "PHONE");
                    NullChecks.checkParameterNotNull(account, "account");
                    // Patterns.PHONE accepts digits with optional leading plus, brackets, spaces,
                    // dots and dashes, so "02-1234-5678" passes while "abc" fails.
                    if (!compile.matcher(account).matches()) {
                        isValid = false;
                    }
                    if (!isValid) {
                        AccountFormBinding binding5 = receiver.binding;
                        NullChecks.checkNotNull(binding5);
                        // 0 is View.VISIBLE and shows the error text.
                        binding5.errorTextView.setVisibility(0);
                        AccountFormBinding binding6 = receiver.binding;
                        NullChecks.checkNotNull(binding6);
                        // Error styling starts from the background set just above: the fill colour
                        // is reapplied and a stroke is added around the field.
                        Drawable background = binding6.cellphoneAccountEditTextBackgroundTextView.getBackground();
                        Drawable mutatedError = background != null ? background.mutate() : null;
                        GradientDrawable gradientDrawable = mutatedError instanceof GradientDrawable ? (GradientDrawable) mutatedError : null;
                        if (gradientDrawable != null) {
                            AlmeViaMainActivity activity4 = receiver.getMainActivity();
                            LoginConfig loginConfig2 = activity4 != null ? activity4.loginConfig : null;
                            gradientDrawable.setColor(ColorResources.ColorCompat.getColor(receiver.u0(), loginConfig2 != null ? loginConfig2.editTextBackgroundColor : android.R.color.white));
                            // getDimension returns pixels as a float; the cast truncates, so 2.75
                            // becomes 2.
                            int strokeWidth = (int) receiver.getResources().getDimension(R.dimen.almevia_editText_error_border_width);
                            AlmeViaMainActivity activity7 = receiver.getMainActivity();
                            LoginConfig loginConfig3 = activity7 != null ? activity7.loginConfig : null;
                            // The stroke uses the configured error colour, or the app's own error
                            // colour resource when no config is present.
                            gradientDrawable.setStroke(strokeWidth, ColorResources.ColorCompat.getColor(receiver.u0(), loginConfig3 != null ? loginConfig3.editTextErrorColor : R.color.almevia_editText_error_color));
                        }
                    }
                    if (isValid) {
                        AccountFormBinding binding7 = receiver.binding;
                        NullChecks.checkNotNull(binding7);
                        String input = binding7.cellphoneAccountEditText.getText().toString();
                        // 只保留數字
                        String phone = Pattern.compile("\\D+").matcher(input).replaceAll("");
                        LoginViewModel viewModel = receiver.getViewModel();
                        Objects.requireNonNull(viewModel);
                        // Registration is handed to PhoneRegisterJob with the digits-only number,
                        // launched against the fragment's view model.
                        CoroutineLauncher.launch(k_2.l(viewModel), null, 0, new PhoneRegisterJob(viewModel, phone, null), 3, null);
                    }
                } else {
                    //以下操作之前，要先做勾勾檢查
                    if (view.getId() == R.id.fb_sign_in_constraintLayout) {
                        AccountFormBinding binding8 = receiver.binding;
                        NullChecks.checkNotNull(binding8);
                        if (binding8.privacyCheckBox.isChecked()) {
                            EmptyItems facebookItems = EmptyItems.INSTANCE;
                            new ArrayList<>(CollectionSizes.sizeOrDefault(facebookItems, 10));
                            new ArrayList<>(CollectionSizes.sizeOrDefault(facebookItems, 10));
                            // Login start is signalled before the provider and method are recorded
                            // and the job is launched.
                            receiver.onLoginStarted();
                            AlmeViaMainActivity activity6 = receiver.getMainActivity();
                            LoginModule loginModule3;
                            RegistryState registryState;
                            // The provider is stored only if the main activity, its login module
                            // and its registry state all exist; otherwise sign-in continues
                            // without recording it.
                            if (!(activity6 == null || (loginModule3 = activity6.getLoginModule()) == null || (registryState = loginModule3.registryState) == null)) {
                                registryState.accountProvider = AccountProvider.FACEBOOK;
                            }
                            // The login method is set before the job starts, so the job runs with
                            // the Facebook registration method already in place.
                            receiver.setLoginMethod(LoginMethod.FACEBOOK_REGISTER);
                            LifecycleOwner owner = receiver.getViewLifecycleOwner();
                            NullChecks.checkValueNotNull(owner, "viewLifecycleOwner");
                            // The Facebook job runs in a scope taken from the fragment's view
                            // lifecycle owner, unlike the Google job below, which is launched
                            // against the view model.
                            CoroutineLauncher.launch(LifecycleScopes.scopeOf(owner), null, 0, new FacebookSignInJob(receiver, null), 3, null);
                            return;
                        }
                    } else if (view.getId() == R.id.google_sign_in_constraintLayout) {
                        AccountFormBinding binding9 = receiver.binding;
                        NullChecks.checkNotNull(binding9);
                        if (binding9.privacyCheckBox.isChecked()) {
                            EmptyItems googleItems = EmptyItems.INSTANCE;
                            new ArrayList<>(CollectionSizes.sizeOrDefault(googleItems, 10));
                            receiver.onLoginStarted();

                            AlmeViaMainActivity activity5 = receiver.getMainActivity();
                            LoginModule loginModule;
                            RegistryState googleRegistryState;
                            if (!(activity5 == null || (loginModule = activity5.getLoginModule()) == null || (googleRegistryState = loginModule.registryState) == null)) {
                                googleRegistryState.accountProvider = AccountProvider.GOOGLE;
                            }
                            receiver.setLoginMethod(LoginMethod.GOOGLE_REGISTER);
                            LoginViewModel googleViewModel = receiver.getViewModel();
                            Objects.requireNonNull(googleViewModel);
                            // The Google job receives both the view model and the fragment.
                            CoroutineLauncher.launch(k_2.l(googleViewModel), null, 0, new GoogleSignInJob(googleViewModel, receiver, null), 3, null);
                            return;
                        }
                    } else {
                        // Clicks on any view other than the four handled ids end here without
                        // showing the privacy hint.
                        if (view.getId() != R.id.guest_button) {
                            return;
                        }
                        AccountFormBinding binding10 = receiver.binding;
                        NullChecks.checkNotNull(binding10);
                        if (binding10.privacyCheckBox.isChecked()) {
                            EmptyItems guestItems = EmptyItems.INSTANCE;
                            new ArrayList<>(CollectionSizes.sizeOrDefault(guestItems, 10));
                            receiver.onLoginStarted();
                            ConfigUseCase config = ConfigUseCase.Companion.getInstance(receiver.u0());
                            // Stored guest credentials default to empty strings when no value has
                            // been saved yet.
                            String guestAccount = config.getPreferences().getString("almeVia_guest_account", "");
                            NullChecks.checkNotNull(guestAccount);
                            String guestPassword = config.getPreferences().getString("almeVia_guest_password", "");
                            NullChecks.checkNotNull(guestPassword);
                            // Only when both values are blank does a new anonymous Firebase
                            // sign-in start; with account "g1" and a blank password the stored
                            // pair still goes to GuestLoginJob.
                            if (TextChecks.isBlank(guestAccount) && TextChecks.isBlank(guestPassword)) {
                                receiver.V();
                                FirebaseAuth instance = FirebaseAuth.getInstance();
                                NullChecks.checkValueNotNull(instance, "getInstance()");
                                // The listener receives the fragment, the auth instance and the
                                // config, which it can use to continue after the anonymous
                                // sign-in.
                                instance.a().c(new AnonymousSignInListener(receiver, instance, config));
                                return;
                            }
                            LifecycleOwner guestOwner = receiver.getViewLifecycleOwner();
                            NullChecks.checkValueNotNull(guestOwner, "viewLifecycleOwner");
                            CoroutineLauncher.launch(LifecycleScopes.scopeOf(guestOwner), null, 0, new GuestLoginJob(receiver, guestAccount, guestPassword, null), 3, null);
                            return;
                        }
                    }
                    //要先做勾勾認證
                    receiver.showPrivacyUncheckedHint();
                }
                return;
            case 2:
                VerifyCodeFragment receiver2 = (VerifyCodeFragment) target;

                // A null view model is treated as uninitialized and throws below instead of
                // navigating.
                BaseLoginViewModel baseLoginViewModel = receiver2.viewModel;
                if (baseLoginViewModel != null) {
                    ParameterHolder buildRequest = baseLoginViewModel.buildRequest();
                    if (buildRequest != null) {
                        Iterable<ParameterHolder.KeyValue> list = buildRequest.parameters;
                        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(list, 10));
                        for (ParameterHolder.KeyValue keyValue : list) {
                            arrayList.add(new ValuePair(keyValue.getKey(), keyValue.getValue()));
                        }
                    }
                    FragmentActivity hostActivity = receiver2.D();
                    // Navigation back to the login page happens only when the host is
                    // AlmeViaMainActivity. Any other host gets no navigation.
                    if (!(hostActivity instanceof AlmeViaMainActivity)) {
                        hostActivity = null;
                    }
                    // Holds null unless the host is the main activity, in which case the cast is
                    // valid.
                    AlmeViaMainActivity almeViaMainActivity = (AlmeViaMainActivity) hostActivity;
                    if (almeViaMainActivity != null) {
                        almeViaMainActivity.navigateTo(LoginPage.LOGIN);
                    }
                    return;
                }
                NullChecks.throwUninitialized("viewModel");
                throw null;
            case 3:
                BindBinding bindBinding = (BindBinding) target;

                // Only an input type of exactly 129 switches to visible; any other value,
                // including 144, switches to hidden with the closed-eye icon.
                int inputType = bindBinding.etPassword.getInputType();

                // 129 為隱藏密碼, 144 為顯示密碼
                int i = 129;
                if (inputType == 129) {
                    bindBinding.ivEye.setImageResource(R.drawable.act_bind_iv_eyes_open);
                    i = 144;
                } else {
                    bindBinding.ivEye.setImageResource(R.drawable.act_bind_iv_eyes_close);
                }
                bindBinding.etPassword.setInputType(i);
                // After the type change, the cursor is moved past the last character; for an
                // eight-character password it lands at index 8.
                bindBinding.etPassword.setSelection(bindBinding.etPassword.getText().length());
                return;
            default:
                // Reached by every kind other than 0 to 3, so such listeners must be given a
                // LotteryRewardDialog target.
                Fragment dialog = (LotteryRewardDialog) target;
                NullChecks.checkParameterNotNull(dialog, "this$0");
                androidx.emoji2.text.l_2.l(dialog.u0());
                return;
        }
    }
}
