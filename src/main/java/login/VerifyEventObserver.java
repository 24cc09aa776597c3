/*
 * Live-data observer whose kind picks one of two screens. Kind 0 takes login credential events for
 * the login fragment: direct cellphone or email credentials start that kind of login, and account
 * credentials reveal the captcha input and raise the keyboard on it. Any other kind takes
 * email-send results for the email registration fragment: after hiding the keyboard, a success
 * opens the verify-code fragment for the sent address, and a failure shows a message dialog.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import apierrors.ApiFailure;
import app.analytics.event.CodeVerifyEvent;
import app.auth.param.ForPurpose;
import app.di.RegistryKeys;
import dialog.MessageDialogFragment;
import app.login.state.EmailSendResult;
import app.login2.RegistryEmailFragment;
import app.parameters.ParameterHolder;
import bundles.BundleUtils;
import checks.Checks;
import collections.CollectionUtils;
import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import core.Tuple2;
import credentials.AccountCredentials;
import credentials.Credentials;
import credentials.DirectCellphoneCredentials;
import credentials.DirectCredentials;
import credentials.DirectEmailCredentials;
import http.HttpFailure;
import login.ui.LoginFormBinding2;
import verify.VerifyCodeFragment;

import java.util.ArrayList;

public final class VerifyEventObserver implements androidx.lifecycle.Observer {

    public final Object fragment;
    public final int kind;

    /**
     * The fragment must match the kind, a LoginFragment for 0 and a RegistryEmailFragment
     * otherwise, or the cast in onChanged throws.
     */
    public VerifyEventObserver(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.fragment;
                Credentials credentials = (Credentials) obj;
                int defaultInt = LoginFragment.defaultInt;
                Checks.checkParameterNotNull(loginFragment, "this$0");
                // Direct credentials are checked first, and among them only the cellphone and
                // email types act; any other direct type is ignored.
                if (credentials instanceof DirectCredentials) {
                    Checks.checkExpressionNotNull(credentials, "event");
                    DirectCredentials directCredentials = (DirectCredentials) credentials;
                    if (directCredentials instanceof DirectCellphoneCredentials) {
                        // Account and password are passed on as the credential holds them, with no
                        // trimming or checks here.
                        loginFragment.loginWithCellphone(credentials.getAccount(), credentials.getPassword());
                        return;
                    } else {
                        if (directCredentials instanceof DirectEmailCredentials) {
                            loginFragment.loginWithEmail(credentials.getAccount(), credentials.getPassword());
                            return;
                        }
                        return;
                    }
                }
                // For account credentials nothing logs in here; the captcha row is shown and input
                // moves to it.
                if (credentials instanceof AccountCredentials) {
                    LoginFormBinding2 loginFormBinding2 = loginFragment.binding;
                    Checks.checkNotNull(loginFormBinding2);
                    Group group = loginFormBinding2.captchaGroup;
                    Checks.checkExpressionNotNull(group, "binding.captchaGroup");
                    group.setVisibility(0);
                    LoginFormBinding2 loginFormBinding22 = loginFragment.binding;
                    Checks.checkNotNull(loginFormBinding22);
                    // IME option 5 is IME_ACTION_NEXT, so the password field's keyboard action now
                    // moves on to the captcha instead of finishing the form.
                    loginFormBinding22.passwordEditText.setImeOptions(5);
                    Activity hostActivity = loginFragment.D();
                    if (hostActivity != null) {
                        LoginFormBinding2 loginFormBinding23 = loginFragment.binding;
                        Checks.checkNotNull(loginFormBinding23);
                        EditText editText = loginFormBinding23.captchaInputEditText;
                        Checks.checkExpressionNotNull(editText, "binding.captchaInputEditText");
                        // Mode 4 is SOFT_INPUT_STATE_VISIBLE, which asks the window to show the
                        // keyboard.
                        hostActivity.getWindow().setSoftInputMode(4);
                        Object systemService = hostActivity.getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                        // The keyboard is shown only if the captcha field actually took focus;
                        // flag 1 is SHOW_IMPLICIT.
                        if (inputMethodManager != null && editText.requestFocus()) {
                            inputMethodManager.showSoftInput(editText, 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Other credential types, null included, are ignored.
                return;
            default:
                RegistryEmailFragment registryFragment = (RegistryEmailFragment) this.fragment;
                EmailSendResult emailSendResult = (EmailSendResult) obj;
                int noFlags = RegistryEmailFragment.NO_FLAGS;
                Checks.checkParameterNotNull(registryFragment, "this$0");
                Activity activity = registryFragment.D();
                // Without an activity nothing happens for any result: no keyboard hiding, no
                // navigation and no dialog.
                if (activity != null) {
                    // The keyboard is hidden for every result type before the result is examined.
                    Object systemService2 = activity.getSystemService("input_method");
                    InputMethodManager inputMethodManager2 = systemService2 instanceof InputMethodManager ? (InputMethodManager) systemService2 : null;
                    if (inputMethodManager2 != null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus != null) {
                            inputMethodManager2.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                        }
                    }
                    // A success carries the address the code was sent to, which becomes the
                    // account on the verify page.
                    if (emailSendResult instanceof EmailSendResult.Success) {
                        Iterable parameters = new CodeVerifyEvent("EnterEmail", ForPurpose.RegistryPurpose.INSTANCE, null).parameters;
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (ParameterHolder.KeyValue keyValue : (Iterable<ParameterHolder.KeyValue>) parameters) {
                            arrayList.add(new Tuple2(keyValue.getKey(), keyValue.getValue()));
                        }
                        Activity currentActivity = registryFragment.D();
                        // A second hide runs just before the page change; it checks D() again and
                        // stops if no activity comes back.
                        if (currentActivity != null) {
                            Object systemService3 = currentActivity.getSystemService("input_method");
                            InputMethodManager inputMethodManager3 = systemService3 instanceof InputMethodManager ? (InputMethodManager) systemService3 : null;
                            if (inputMethodManager3 != null) {
                                View currentFocus2 = currentActivity.getCurrentFocus();
                                if (currentFocus2 != null) {
                                    inputMethodManager3.hideSoftInputFromWindow(currentFocus2.getWindowToken(), 2);
                                }
                            }
                            FragmentManager fragmentManager = registryFragment.L();
                            RegistryKeys registryKeys = RegistryKeys.empty;
                            // The qualifier comes from the email entry of RegistryKeys and goes to
                            // the verify page with the sent address and the registry title.
                            String qualifier = RegistryKeys.registryEmailKey.value;
                            String email = ((EmailSendResult.Success) emailSendResult).email;
                            String title = registryFragment.P(R.string.almevia_registry_email_title);
                            Checks.checkParameterNotNull(qualifier, "qualifier");
                            Checks.checkParameterNotNull(email, "account");
                            // A verify fragment already registered under the VerifyFragment tag is
                            // reused and refreshed through newInstance.
                            androidx.fragment.app.p existingFragment = fragmentManager.F("VerifyFragment");
                            VerifyCodeFragment verifyCodeFragment = existingFragment instanceof VerifyCodeFragment ? (VerifyCodeFragment) existingFragment : null;
                            if (verifyCodeFragment != null) {
                                verifyCodeFragment.newInstance(qualifier, email, title);
                            } else {
                                // A new fragment receives the same three values only through its
                                // argument bundle.
                                verifyCodeFragment = new VerifyCodeFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("QualifierKey", qualifier);
                                bundle.putString("AccountKey", email);
                                bundle.putString("Verify_Page_Title_Key", title);
                                verifyCodeFragment.x0(bundle);
                            }
                            androidx.fragment.app.u_2 host = registryFragment.D();
                            AlmeViaMainActivity almeViaMainActivity = host instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) host : null;
                            // Display needs the host to be the main activity; with any other host
                            // the prepared fragment is not shown.
                            if (almeViaMainActivity != null) {
                                // The tag passed here is the same one the lookup above searches
                                // for.
                                AlmeViaMainActivity.replaceOrShowFragment(almeViaMainActivity, registryFragment, verifyCodeFragment, "VerifyFragment", false, 8);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if (emailSendResult instanceof EmailSendResult.Failure) {
                        Throwable throwable = ((EmailSendResult.Failure) emailSendResult).throwable;
                        // Message strings are read from the Context that u0() returns.
                        Context context = registryFragment.u0();
                        Checks.checkParameterNotNull(throwable, "throwable");
                        MessageDialogFragment dialog;
                        Bundle arguments;
                        // HTTP and API failures show the throwable's own message; every other
                        // throwable gets the generic server-or-network text from resources.
                        if (throwable instanceof HttpFailure ? true : throwable instanceof ApiFailure) {
                            String message = throwable.getMessage();
                            String string = context.getString(R.string.login_library_dialog_confirm);
                            dialog = new MessageDialogFragment();
                            // Both branches pass a null title and null negative text and differ
                            // only in the message.
                            arguments = BundleUtils.create(new Tuple2<>("title", null), new Tuple2<>("message", message),
                                    new Tuple2<>("positionText", string), new Tuple2<>("negativeText", null));
                        } else {
                            String string2 = context.getString(R.string.login_library_server_or_network_error);
                            String string3 = context.getString(R.string.login_library_dialog_confirm);
                            dialog = new MessageDialogFragment();
                            arguments = BundleUtils.create(new Tuple2<>("title", null), new Tuple2<>("message", string2),
                                    new Tuple2<>("positionText", string3), new Tuple2<>("negativeText", null));
                        }
                        dialog.x0(arguments);
                        FragmentManager childFragmentManager = registryFragment.E();
                        Checks.checkExpressionNotNull(childFragmentManager, "childFragmentManager");
                        // The dialog is shown through the child fragment manager under the
                        // MessageDialogFragment tag.
                        dialog.G0(childFragmentManager, "MessageDialogFragment");
                        return;
                    }
                    // Any other result, null included, leaves only the keyboard hidden.
                    return;
                }
                return;
        }
    }
}
