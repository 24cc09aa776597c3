/*
 * Validates the manual invoice form on submit and starts a query in one of two ways. The
 * two-letter field and the eight-digit field are checked first, and a failure is posted to the
 * view model's invoice state for observers to show. If the amount field is empty, an amount dialog
 * opens and its result listener finishes the query; otherwise the amount must be four digits and
 * the query starts at once.
 */
package manual;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.regex.Pattern;

import dialog.ProgressDialogFragment;
import state.InvoiceState;
import ui.ManualBinding;

public final class ManualSubmitClickListener implements View.OnClickListener {
    public final ManualBinding binding;
    public final ManualFragment fragment;

    public ManualSubmitClickListener(ManualBinding manualBinding, ManualFragment manualFragment) {
        this.binding = manualBinding;
        this.fragment = manualFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean valid;
        ManualBinding manualBinding = this.binding;
        ManualFragment manualFragment = this.fragment;
        Intrinsics.checkNotNullParameter(manualBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(manualFragment, "this$0");
        String obj = manualBinding.uppercaseText.getText().toString();
        String obj2 = manualBinding.numbersText.getText().toString();
        ManualViewModel viewModel = manualFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(obj, "uppercase");
        Intrinsics.checkNotNullParameter(obj2, "numbers");
        // Exactly two capital letters A to Z pass. Any other length or character posts
        // TwoUppercaseError and stops, so the digits are not checked and only one error is
        // reported per tap.
        if (obj.length() == 2 ? !Pattern.compile("^[A-Z]{2}$").matcher(obj).matches() : true) {
            viewModel.mutableInvoiceState.setValue(InvoiceState.TwoUppercaseError.INSTANCE);
            valid = false;
        } else if (obj2.length() == 8 ? Pattern.compile("^\\d{8}$").matcher(obj2).matches() : false) {
            valid = true;
        } else {
            viewModel.mutableInvoiceState.setValue(InvoiceState.EightNumbersError.INSTANCE);
            valid = false;
        }
        if (valid) {
            String obj3 = manualBinding.dateText.getText().toString();
            CharSequence text = manualBinding.amountText.getText();
            if (text == null || text.length() == 0) {
                // Ask for the amount first; the dialog result continues the query
                FragmentManager fragmentManager = manualFragment.getParentFragmentManager();
                String tag = ManualFragment.TAG;
                // Registered under the fragment's tag and tied to the view lifecycle before the
                // dialog is shown under the same tag, so its result reaches this listener.
                fragmentManager.setFragmentResultListener(tag, manualFragment.getViewLifecycleOwner(), new AmountResultListener(manualFragment, obj, obj2, obj3));
                new ProgressDialogFragment().show(manualFragment.getParentFragmentManager(), tag);
                return;
            }
            String obj4 = manualBinding.amountText.getText().toString();
            // Anything other than exactly four digits posts FourNumbersError, and no query starts.
            if (!Pattern.compile("^\\d{4}$").matcher(obj4).matches()) {
                viewModel.mutableInvoiceState.setValue(InvoiceState.FourNumbersError.INSTANCE);
                return;
            }
            manualBinding.amountText.setText(obj4);
            // The random code goes as text and no seal code is sent.
            manualFragment.getViewModel().launchQueryInvoice(obj, obj2, obj3, obj4, null);
        }
    }
}
