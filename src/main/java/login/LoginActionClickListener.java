/*
 * Dispatches clicks for four screens by action number, casting the stored fragment to the type
 * each action expects. The login action reads account and password from the form, sorts the
 * account into email, phone or invalid with the platform Patterns, and then either hands the
 * credentials to a LoginViewModel continuation when no captcha is shown, logs in directly after
 * the captcha check passes, or reports an error. The other actions open a date picker, make the
 * store-rating calls and start a mission unlock, or build a custom tabs view intent for the
 * service rule URL.
 */
package login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privovio.shaogaoinvoice.R;

import java.util.regex.Pattern;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;
import app.dialog3.LoginInput;
import app.dialog3.LoginMethod;
import zenlerex.ZenleRex;
import login.ui.LoginFormBinding2;
import kotlin.jvm.internal.Intrinsics;
import manual.ManualDateSetListener;
import manual.ManualFragment;
import ui.personal.PersonalFragment;
import app.rating.RatingDialogFragment;
import app.rating.RatingViewModel;
import app.rating.UnlockMissionCoroutine;

public final class LoginActionClickListener implements View.OnClickListener {
    /**
     * 0 login on LoginFragment, 1 date picker on ManualFragment, 2 store rating on
     * RatingDialogFragment, any other value service rules with a PersonalFragment owner.
     */
    public final int actionId;
    public final Object owner;

    public LoginActionClickListener(Fragment fragment, int action) {
        actionId = action;
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                LoginFragment fragment = (LoginFragment) owner;
                onLoginClick(fragment, view);
                return;
            }
            case 1: {
                ManualFragment fragment = (ManualFragment) owner;
                onDateClick(fragment, view);
                return;
            }
            case 2: {
                RatingDialogFragment fragment = (RatingDialogFragment) owner;
                onPlayStoreClick(fragment, view);
                return;
            }
            default: {
                Fragment fragment = (PersonalFragment) owner;
                onServiceRuleClick(fragment, view);
                return;
            }
        }
    }

    private static void onLoginClick(LoginFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String account;
        // With the flag set the account comes from the edit text as typed; otherwise it comes from
        // the view model's account value.
        if (fragment.isRememberPassword) {
            LoginFormBinding2 accountBinding = fragment.binding;
            Intrinsics.checkNotNull(accountBinding);
            account = accountBinding.accountEditText.getText().toString();
        } else {
            account = fragment.getLoginViewModel().account.d();
        }
        LoginFormBinding2 binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        String password = binding.passwordEditText.getText().toString();
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(password, "password");
        LoginInput loginInput;
        if (account.length() != 0 && password.length() != 0) {
            loginInput = parseLoginInput(account, password);
        } else {
            loginInput = new LoginInput.WrongFormat(LoginErrorType.WRONG_FORMAT);
        }
        // Only used by the final line, which runs when the captcha is shown and checkCaptcha
        // fails.
        LoginErrorType captchaError = LoginErrorType.CAPTCHA_VERIFY_FAILED;
        LoginApiAction action = LoginApiAction.DEFAULT;
        if (loginInput instanceof LoginInput.EmailLogin) {
            fragment.setCurrentState(LoginMethod.EMAIL);
            fragment.bindToLoginController();
            LoginFormBinding2 emailBinding = fragment.binding;
            Intrinsics.checkNotNull(emailBinding);
            View captchaGroup = emailBinding.captchaGroup;
            Intrinsics.checkNotNullExpressionValue(captchaGroup, "binding.captchaGroup");
            // Any visibility other than VISIBLE (0), so INVISIBLE as well as GONE, counts as
            // hidden and takes the no-captcha path.
            boolean captchaHidden = captchaGroup.getVisibility() == 0 ? false : true;
            if (captchaHidden) {
                LoginViewModel loginViewModel = fragment.getLoginViewModel();
                LoginInput.EmailLogin emailLogin = (LoginInput.EmailLogin) loginInput;
                String emailAccount = emailLogin.account;
                String emailPassword = emailLogin.password;
                loginViewModel.getClass();
                Intrinsics.checkNotNullParameter(emailAccount, "account");
                Intrinsics.checkNotNullParameter(emailPassword, "password");
                // The email credentials go to CanLoginWithEmailContinuation, passed with the view
                // model to al.k_2.f; the click handler returns at once without waiting for a
                // result.
                al.k_2.f(androidx.activity.k_2.l(loginViewModel), null, 0, new CanLoginWithEmailContinuation(loginViewModel, emailAccount, emailPassword, null), 3, null);
                return;
            }
            // With the captcha shown, loginWithEmail is called only after checkCaptcha passes; a
            // failed check falls out of this branch to the captcha error at the end.
            if (fragment.checkCaptcha()) {
                LoginInput.EmailLogin emailLogin = (LoginInput.EmailLogin) loginInput;
                fragment.loginWithEmail(emailLogin.account, emailLogin.password);
                return;
            }
        } else if (loginInput instanceof LoginInput.PhoneLogin) {
            fragment.setCurrentState(LoginMethod.CELLPHONE);
            fragment.bindToLoginController();
            LoginFormBinding2 phoneBinding = fragment.binding;
            Intrinsics.checkNotNull(phoneBinding);
            View captchaGroup2 = phoneBinding.captchaGroup;
            Intrinsics.checkNotNullExpressionValue(captchaGroup2, "binding.captchaGroup");
            boolean captchaHidden2 = captchaGroup2.getVisibility() == 0 ? false : true;
            if (captchaHidden2) {
                LoginViewModel loginViewModel2 = fragment.getLoginViewModel();
                LoginInput.PhoneLogin phoneLogin = (LoginInput.PhoneLogin) loginInput;
                String phoneAccount = phoneLogin.account;
                String phonePassword = phoneLogin.password;
                loginViewModel2.getClass();
                Intrinsics.checkNotNullParameter(phoneAccount, "account");
                Intrinsics.checkNotNullParameter(phonePassword, "password");
                // Same hand-off as the email branch, with CanLoginWithCellphoneContinuation and
                // the phone account.
                al.k_2.f(androidx.activity.k_2.l(loginViewModel2), null, 0, new CanLoginWithCellphoneContinuation(loginViewModel2, phoneAccount, phonePassword, null), 3, null);
                return;
            }
            if (fragment.checkCaptcha()) {
                LoginInput.PhoneLogin phoneLogin = (LoginInput.PhoneLogin) loginInput;
                fragment.loginWithCellphone(phoneLogin.account, phoneLogin.password);
                return;
            }
        } else if (loginInput instanceof LoginInput.WrongArgument) {
            // An account that is neither email nor phone carries WRONG_ACCOUNT_OR_PASSWORD from
            // parseLoginInput and is reported with the DEFAULT action.
            fragment.onLoginError(((LoginInput.WrongArgument) loginInput).error, action);
            return;
        } else if (loginInput instanceof LoginInput.WrongFormat) {
            fragment.onLoginError(((LoginInput.WrongFormat) loginInput).error, action);
            return;
        } else {
            // Any other LoginInput subtype ends the click with no effect.
            return;
        }
        // Reached only from the email or phone branch when the captcha is visible and checkCaptcha
        // returns false.
        fragment.showLoginError(captchaError, action);
    }

    /**
     * Email is tried first, so only accounts that fail the email pattern can become PhoneLogin;
     * matches() needs the whole string to fit, so a trailing space fails both patterns and gives
     * WrongArgument.
     */
    private static LoginInput parseLoginInput(String account, String password) {
        LoginInput loginInput;
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Intrinsics.checkNotNullExpressionValue(emailPattern, "EMAIL_ADDRESS");
        if (emailPattern.matcher(account).matches()) {
            loginInput = new LoginInput.EmailLogin(account, password);
        } else {
            Pattern phonePattern = Patterns.PHONE;
            Intrinsics.checkNotNullExpressionValue(phonePattern, "PHONE");
            if (phonePattern.matcher(account).matches()) {
                loginInput = new LoginInput.PhoneLogin(account, password);
            } else {
                loginInput = new LoginInput.WrongArgument(LoginErrorType.WRONG_ACCOUNT_OR_PASSWORD);
            }
        }
        return loginInput;
    }

    private static void onDateClick(ManualFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Built with only a context, the picker opens on the current date; the chosen date goes to
        // ManualDateSetListener with the fragment.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.u0());
        datePickerDialog.setOnDateSetListener(new ManualDateSetListener(fragment));
        datePickerDialog.show();
    }

    private static void onPlayStoreClick(RatingDialogFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Order is fixed: the TAG_PLAY_STORE call with an empty Bundle, then l_2.j with the
        // fragment's context, then the mission coroutine for the BANANA06 id.
        fragment.L().c0("TAG_PLAY_STORE", new Bundle());
        androidx.emoji2.text.l_2.j(fragment.u0());
        RatingViewModel viewModel = fragment.getViewModel();
        int missionId = ZenleRex.BANANA06.id;
        al.k_2.f(androidx.activity.k_2.l(viewModel), null, 0, new UnlockMissionCoroutine(viewModel, missionId, null), 3, null);
    }

    private static void onServiceRuleClick(Fragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Custom Tabs view intent, built inline
        Intent intent = new Intent("android.intent.action.VIEW");
        // A newly built intent has no extras, so this branch always runs: the session key is
        // passed with null to a1.i_2.b and the bundle is copied into the intent.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            a1.i_2.b(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Context context = fragment.u0();
        // The intent's data is the service rule URL string resource, parsed as a Uri, before the
        // intent goes to b1.a_2.a_3.b with the context.
        intent.setData(Uri.parse(fragment.P(R.string.cmoney_service_rule_url)));
        Object lock = b1.a_2.a;
        b1.a_2.a_3.b(context, intent, null);
    }
}
