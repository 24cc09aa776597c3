/*
 * Observer shared by several screens, where type sets both the class of target and the kind of
 * value expected. Type 0 handles the verification-code result, 1 shows or hides a binding overlay,
 * 2 posts a fragment result and closes a confirm dialog, and any other value shows a formatted
 * invoice total. In case 0, a success collects tracking pairs from the last response, notifies the
 * verify listener, hides the keyboard and pushes the password page. A failure shows either the
 * server's registration message or a generic server-error dialog.
 */
package verify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import callback.VerifyListener;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.bind.BindActivity;

import config.LoginConfig;

import confirm.ConfirmDialogFragment;

import app.analytics.event.CodeSentEvent;
import app.analytics.event.VerifyCodeSuccessEvent;

import exception.RegisterCallbackException;

import holder.ListenerHolder;

import invoice.InvoiceFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import app.auth.param.ForPurpose;
import app.auth.param.FromSource;

import params.EventParams;

import registry.RegistryCellphonePasswordFragment;

import request.RequestKeys;

import app.result.Result;

public final class ResultObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged; every value other than 0, 1 and 2 takes the invoice case.
     */
    public final int type;
    public final Object target;

    public ResultObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    VerifyCodeFragment fragment = (VerifyCodeFragment) target;
                    // A result that is neither Success nor Failure, including null, fails both
                    // instanceof checks and does nothing.
                    Result result = (Result) value;
                    if (result instanceof Result.Success) {
                        BaseLoginViewModel viewModel = fragment.viewModel;
                        VerifyCodeSuccessEvent lastResponse = viewModel.getLastResponse();
                        // Tracking runs only when the view model returns a last response;
                        // subclasses that keep the base null go straight to the listener call.
                        if (lastResponse != null) {
                            // Tracking parameters of the last response and of the matching "checked" event
                            Iterable params = lastResponse.params;
                            // Capacity hint: collectionSizeOrDefault returns the collection's
                            // size, or 10 when params is only an Iterable.
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(params, 10));
                            for (EventParams.Param param : (Iterable<EventParams.Param>) params) {
                                String key = param.getKey();
                                String paramValue = param.getValue();
                                list.add(new Pair<>(key, paramValue));
                            }
                            FromSource source = lastResponse.source;
                            // Sources are compared by equality with the singleton instances, so a
                            // source that is neither Email nor Phone builds no checked-event
                            // pairs.
                            if (Objects.equals(source, FromSource.Email.INSTANCE)) {
                                ForPurpose purpose = lastResponse.purpose;
                                ForPurpose.Registry registry = ForPurpose.Registry.INSTANCE;
                                if (Objects.equals(purpose, registry)) {
                                    // For an email registration, an EmailChecked event with no
                                    // extra value is built and its params become key/value pairs,
                                    // in the same way as the response params above.
                                    Iterable eventParams = new CodeSentEvent("EmailChecked", registry, null).params;
                                    ArrayList eventParamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventParams, 10));
                                    for (EventParams.Param param : (Iterable<EventParams.Param>) eventParams) {
                                        String key = param.getKey();
                                        String paramValue = param.getValue();
                                        eventParamList.add(new Pair<>(key, paramValue));
                                    }
                                } else {
                                    ForPurpose.ForgotPassword forgotPassword = ForPurpose.ForgotPassword.INSTANCE;
                                    // Purposes other than Registry and ForgotPassword add no
                                    // checked-event pairs.
                                    if (Objects.equals(purpose, forgotPassword)) {
                                        Iterable eventParams = new CodeSentEvent("EmailChecked", forgotPassword, null).params;
                                        ArrayList eventParamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventParams, 10));
                                        for (EventParams.Param param : (Iterable<EventParams.Param>) eventParams) {
                                            String key = param.getKey();
                                            String paramValue = param.getValue();
                                            eventParamList.add(new Pair<>(key, paramValue));
                                        }
                                    }
                                }
                            } else if (Objects.equals(source, FromSource.Phone.INSTANCE)) {
                                ForPurpose purpose = lastResponse.purpose;
                                ForPurpose.Registry registry = ForPurpose.Registry.INSTANCE;
                                if (Objects.equals(purpose, registry)) {
                                    Iterable eventParams = new CodeSentEvent("PhoneNumberChecked", registry, null).params;
                                    ArrayList eventParamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventParams, 10));
                                    for (EventParams.Param param : (Iterable<EventParams.Param>) eventParams) {
                                        String key = param.getKey();
                                        String paramValue = param.getValue();
                                        eventParamList.add(new Pair<>(key, paramValue));
                                    }
                                } else {
                                    ForPurpose.ForgotPassword forgotPassword = ForPurpose.ForgotPassword.INSTANCE;
                                    if (Objects.equals(purpose, forgotPassword)) {
                                        Iterable eventParams = new CodeSentEvent("PhoneNumberChecked", forgotPassword, null).params;
                                        ArrayList eventParamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(eventParams, 10));
                                        for (EventParams.Param param : (Iterable<EventParams.Param>) eventParams) {
                                            String key = param.getKey();
                                            String paramValue = param.getValue();
                                            eventParamList.add(new Pair<>(key, paramValue));
                                        }
                                        Iterable emptyParams = CollectionsKt.emptyList();
                                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyParams, 10));
                                    }
                                }
                            }
                        }
                        // Each link in the chain (activity, login config, listener holder,
                        // listener) may be null, and a null link skips the callback. A non-null
                        // holder.listener of another type would make the cast throw.
                        AlmeViaMainActivity activity = fragment.getLoginActivity();
                        if (activity != null) {
                            LoginConfig config = activity.getLoginConfig();
                            if (config != null) {
                                ListenerHolder holder = config.listenerHolder;
                                if (holder != null) {
                                    VerifyListener listener = (VerifyListener) holder.listener;
                                    if (listener != null) {
                                        listener.onVerified();
                                    }
                                }
                            }
                        }
                        fragment.isReturning = true;
                        Activity hostActivity = fragment.getActivity();
                        // Navigation runs only while the fragment is attached to an activity; a
                        // detached fragment still notifies the listener above but does not change
                        // page.
                        if (hostActivity != null) {
                            Object systemService = hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            InputMethodManager manager;
                            // getSystemService returns Object, so an instanceof check guards the
                            // cast, and a missing service only skips hiding the keyboard.
                            if (systemService instanceof InputMethodManager) {
                                manager = (InputMethodManager) systemService;
                            } else {
                                manager = null;
                            }
                            if (manager != null) {
                                View currentFocus = hostActivity.getCurrentFocus();
                                if (currentFocus != null) {
                                    // The keyboard is hidden through the focused view's window
                                    // token; with HIDE_NOT_ALWAYS it stays open if the user opened
                                    // it explicitly.
                                    manager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                                            InputMethodManager.HIDE_NOT_ALWAYS);
                                }
                            }
                            if (!fragment.isReturning) {
                                AlmeViaMainActivity mainActivity = fragment.getLoginActivity();
                                if (mainActivity != null) {
                                    mainActivity.pageActionResult = null;
                                }
                            }
                            // The cast matches the instanceof Success check that led to this
                            // branch.
                            Bundle bundle = ((Result.Success) result).bundle;
                            String pageTitle = fragment.pageTitle;
                            String qualifier = fragment.qualifier;
                            Fragment nextPage = new RegistryCellphonePasswordFragment();
                            // Three fixed keys pack the success bundle and this fragment's
                            // qualifier and page title into the new page's arguments.
                            nextPage.setArguments(BundleKt.bundleOf(new Pair<>("argument_bundle", bundle),
                                    new Pair<>("argument_qualifier_param", qualifier),
                                    new Pair<>("argument_page_title", pageTitle)));
                            AlmeViaMainActivity mainActivity = fragment.getLoginActivity();
                            if (mainActivity != null) {
                                // The password page is added under a fixed tag, and nothing is
                                // pushed if the login activity is gone.
                                AlmeViaMainActivity.addFragment$default(mainActivity, nextPage,
                                        "RegistryCellphonePasswordFragment", false, 4);
                            }
                        }
                    } else if (result instanceof Result.Failure) {
                        Result.Failure failure = (Result.Failure) result;
                        // A registration callback error carries its own message text, which is
                        // shown unchanged in a plain alert whose confirm button only closes it.
                        if (failure.throwable instanceof RegisterCallbackException) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                            String message = ((RegisterCallbackException) failure.throwable).registerErrorString;
                            builder.setMessage(message);
                            builder.setPositiveButton(R.string.login_library_dialog_confirm, DismissDialogListener.INSTANCE);
                            builder.show();
                        } else {
                            // Every other failure goes to the fragment's shared error dialog as
                            // SERVER_ERROR with the default API action.
                            fragment.showErrorDialog(LoginErrorType.SERVER_ERROR, LoginApiAction.DEFAULT);
                        }
                    }
                    return;
                }
            case 1:
                {
                    BindActivity activity = (BindActivity) target;
                    Boolean isBinding = (Boolean) value;
                    View bindingView = activity.binding.clBinding;
                    // True shows the binding overlay; false hides it with GONE so it takes no
                    // layout space; a null value would throw on unboxing.
                    bindingView.setVisibility(!isBinding.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
            case 2:
                {
                    ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
                    Boolean confirmed = (Boolean) value;
                    FragmentManager manager = dialog.L();
                    // An empty bundle is posted under REQUEST_KEY, so a listener for that key
                    // learns only that a result arrived. The dialog is then dismissed.
                    manager.setFragmentResult(RequestKeys.REQUEST_KEY, new Bundle());
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    InvoiceFragment fragment = (InvoiceFragment) target;
                    Integer amount = (Integer) value;
                    // The pattern groups digits by thousands using the default locale's separator,
                    // so 1234567 becomes 1,234,567; a null amount makes format throw.
                    String formatted = new DecimalFormat(",###").format(amount);
                    fragment.binding.tvTotalAmount.setText(fragment.getString(R.string.total_amount, formatted));
                    return;
                }
        }
    }
}
