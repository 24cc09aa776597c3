/*
 * Live-data observer whose kind picks one of two screens. Kind 0 takes authentication results for
 * the login fragment and starts a coroutine for a success or a failure. Any other kind takes
 * verify-code states for the email registration fragment: an input-length state updates the next
 * button using the remember checkbox, and the idle state reveals the subtitle and can repaint the
 * input with the configured error colors.
 */
package login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import app.login.state.VerifyCodeState;
import app.login2.RegistryEmailFragment;
import checks.Checks;
import colors.ColorUtils;
import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import compat.ColorResources;
import config.LoginConfig;
import credentials.AuthResult;
import launcher.CoroutineLauncher;
import login.ui.AccountSetupBinding;
import scopes.LifecycleScopes;
import units.Dimensions;

public final class RegistryEventObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, a LoginFragment for 0 and a RegistryEmailFragment otherwise,
     * or the cast in onChanged throws.
     */
    public RegistryEventObserver(androidx.fragment.app.Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean isChecked;
        Drawable drawable = null;
        switch (kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.target;
                AuthResult authResult = (AuthResult) obj;
                int defaultInt = LoginFragment.defaultInt;
                Checks.checkParameterNotNull(loginFragment, "this$0");
                if (authResult instanceof AuthResult.AuthSuccess) {
                    // Both outcomes are handled in coroutines launched on the scope that
                    // LifecycleScopes gives for the fragment, and each coroutine receives both the
                    // fragment and the result.
                    CoroutineLauncher.launch(LifecycleScopes.get(loginFragment), null, 0, new ObserveViewModelSuccess(loginFragment, authResult, null), 3, null);
                    return;
                } else {
                    if (authResult instanceof AuthResult.AuthFailure) {
                        CoroutineLauncher.launch(LifecycleScopes.get(loginFragment), null, 0, new ObserveViewModelError(authResult, loginFragment, null), 3, null);
                        return;
                    }
                    // Any other result, null included, is ignored.
                    return;
                }
            default:
                RegistryEmailFragment registryFragment = (RegistryEmailFragment) this.target;
                VerifyCodeState state = (VerifyCodeState) obj;
                int noFlags = RegistryEmailFragment.NO_FLAGS;
                Checks.checkParameterNotNull(registryFragment, "this$0");
                if (state instanceof VerifyCodeState.InputLength) {
                    VerifyCodeState.InputLength inputLength = (VerifyCodeState.InputLength) state;
                    AccountSetupBinding accountSetupBinding = registryFragment.binding;
                    Checks.checkNotNull(accountSetupBinding);
                    // The checkbox is read at each length event, so the button state combines the
                    // latest length with the current checkbox.
                    isChecked = accountSetupBinding.rememberCheckBox.isChecked();
                    registryFragment.updateNextButtonEnabled(inputLength, isChecked);
                } else if (Checks.areEqual(state, VerifyCodeState.Idle.INSTANCE)) {
                    // The styling needs the host to be the main activity with a non-null register
                    // style; otherwise the idle state changes nothing.
                    androidx.fragment.app.u_2 host = registryFragment.D();
                    AlmeViaMainActivity almeViaMainActivity = host instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) host : null;
                    if (almeViaMainActivity != null) {
                        LoginConfig loginConfig = almeViaMainActivity.registerStyle;
                        if (loginConfig != null) {
                            AccountSetupBinding accountSetupBinding2 = registryFragment.binding;
                            Checks.checkNotNull(accountSetupBinding2);
                            accountSetupBinding2.subtitleText.setVisibility(0);
                            AccountSetupBinding accountSetupBinding3 = registryFragment.binding;
                            Checks.checkNotNull(accountSetupBinding3);
                            EditText editText = accountSetupBinding3.inputEditText;
                            Checks.checkExpressionNotNull(editText, "binding.registryEmailAccountEditText");
                            int fillColor = loginConfig.errorFillColor;
                            int strokeColor = loginConfig.errorStrokeColor;
                            Context context = editText.getContext();
                            Checks.checkExpressionNotNull(context, "context");
                            Object lock = ColorResources.lock;
                            Drawable errorBackground = ColorResources.DrawableApi.getDrawable(context, R.drawable.login_library_shape_registry_input_background_error);
                            if (errorBackground != null) {
                                // The background is loaded each time and mutated so that
                                // recoloring it does not change other users of the same drawable
                                // resource.
                                drawable = errorBackground.mutate();
                            }
                            // If the drawable is missing or is not a GradientDrawable, the
                            // subtitle has still been shown but the input keeps its old
                            // background.
                            if (drawable instanceof GradientDrawable) {
                                Context context2 = editText.getContext();
                                Checks.checkExpressionNotNull(context2, "context");
                                int resolvedFillColor = ColorUtils.resolveColor(context2, fillColor);
                                GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                                gradientDrawable.setColor(resolvedFillColor);
                                // The corner radius keeps its float pixel value, unlike the stroke
                                // width below.
                                gradientDrawable.setCornerRadius(Dimensions.dpToPx(4));
                                // The cast drops any fraction, so a pixel width of 5.5 becomes 5.
                                int strokeWidth = (int) Dimensions.dpToPx(2);
                                Context context3 = editText.getContext();
                                Checks.checkExpressionNotNull(context3, "context");
                                gradientDrawable.setStroke(strokeWidth, ColorUtils.resolveColor(context3, strokeColor));
                                editText.setBackground(drawable);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // States other than input length and idle are ignored.
                return;
        }
    }
}
