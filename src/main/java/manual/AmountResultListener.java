/*
 * Resumes a manual invoice query after the amount dialog returns. The letters, digits and date
 * captured when the listener was built go to the view model together with the amount read from the
 * result bundle.
 */
package manual;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class AmountResultListener implements FragmentResultListener {
    public final ManualFragment fragment;
    public final String uppercase;
    public final String numbers;
    public final String date;

    public AmountResultListener(ManualFragment manualFragment, String str, String str2, String str3) {
        this.fragment = manualFragment;
        this.uppercase = str;
        this.numbers = str2;
        this.date = str3;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        ManualFragment manualFragment = this.fragment;
        String uppercase = this.uppercase;
        String numbers = this.numbers;
        String date = this.date;
        Intrinsics.checkNotNullParameter(manualFragment, "this$0");
        Intrinsics.checkNotNullParameter(uppercase, "$uppercase");
        Intrinsics.checkNotNullParameter(numbers, "$numbers");
        Intrinsics.checkNotNullParameter(date, "$date");
        // The request key must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter(str, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A bundle with no "amount" entry yields 0, and that 0 is still sent.
        int i = bundle.getInt("amount");
        ManualViewModel viewModel = manualFragment.getViewModel();
        // No random code: the int amount is sent as the seal code.
        viewModel.launchQueryInvoice(uppercase, numbers, date, null, i);
    }
}
