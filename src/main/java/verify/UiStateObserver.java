/*
 * Observer with three uses, chosen by type. Type 0 puts a code string into the verification field,
 * 1 shows a captcha image or a load-failure toast on the bind screen, and any other value shows or
 * hides an invoice loading overlay.
 */
package verify;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import captcha.CaptchaResult;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.bind.BindActivity;

import invoice.InvoiceFragment;

import java.util.Objects;

public final class UiStateObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged; values other than 0 and 1 take the invoice case, so target
     * must then be an InvoiceFragment.
     */
    public final int type;
    public final Object target;

    public UiStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                {
                    VerifyCodeFragment fragment = (VerifyCodeFragment) target;
                    String code = (String) value;
                    // A null code is ignored. A non-null code fills the field and enables the next
                    // button, so it can be submitted right away.
                    if (code != null) {
                        fragment.binding.edVerifyCode.setText(code);
                        fragment.binding.btNext.setEnabled(true);
                    }
                    return;
                }
            case 1:
                {
                    BindActivity activity = (BindActivity) target;
                    CaptchaResult captcha = (CaptchaResult) value;
                    if (captcha instanceof CaptchaResult.Success) {
                        activity.binding.ivCaptcha.setImageBitmap(((CaptchaResult.Success) captcha).bitmap);
                    } else if (Objects.equals(captcha, CaptchaResult.Failure.INSTANCE)) {
                        Toast.makeText(activity, R.string.failed_to_load_captcha, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    InvoiceFragment fragment = (InvoiceFragment) target;
                    Boolean isLoading = (Boolean) value;
                    View loadingView = fragment.binding.clLoading;
                    // True shows the loading overlay; false hides it with GONE; a null Boolean
                    // would throw on unboxing.
                    loadingView.setVisibility(!isLoading.booleanValue() ? View.GONE : View.VISIBLE);
                    return;
                }
        }
    }
}
