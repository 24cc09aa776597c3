/*
 * Click handler that copies the phone number, password and captcha text from the bind screen's
 * binding and launches LoginCoroutine with them in the view model's scope.
 */
package app.ui.bind;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.privovio.shaogaoinvoice.ui.bind.BindActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.BindBinding;

public final class SubmitClickListener implements View.OnClickListener {
    public final BindActivity activity;
    public final BindBinding binding;

    public SubmitClickListener(BindActivity bindActivity, BindBinding bindBinding) {
        this.activity = bindActivity;
        this.binding = bindBinding;
    }

    @Override
    public final void onClick(View view) {
        BindActivity this$0 = this.activity;
        BindBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // The view model is read from the activity on every click, not held by the listener.
        BindViewModel viewModel = this$0.getViewModel();
        // Text is captured at click time; empty fields pass through as empty strings with no
        // validation here.
        final String phoneNumber = this_apply.etMobilePhone.getText().toString();
        final String password = this_apply.etPassword.getText().toString();
        final String captcha = this_apply.etCaptcha.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(phoneNumber, "mobilePhoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(captcha, "captcha");
        // Each click launches a separate coroutine; all are cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(viewModel, phoneNumber, password, captcha, null));
    }
}
