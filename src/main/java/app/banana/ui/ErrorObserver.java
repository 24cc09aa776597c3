/*
 * Observer that, for each value emitted, ignores the value and builds and shows a new cancelable
 * server-error AlertDialog in the fragment's context. The logout button hands the view model and
 * fragment on to LogoutClickListener; the other button uses the shared DismissClickListener.
 */
package app.banana.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.R;

/**
 * Shows a server error dialog that offers to log out now or later.
 */
public final class ErrorObserver implements Observer {

    public final GrowthFragment fragment;
    public final GrowthViewModel binding;

    public ErrorObserver(GrowthFragment fragment, GrowthViewModel growthViewModel) {
        this.fragment = fragment;
        this.binding = growthViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        GrowthFragment growthFragment = this.fragment;
        GrowthViewModel binding = this.binding;
        Intrinsics.checkNotNullParameter(growthFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        // requireContext throws IllegalStateException if the fragment is not attached when the
        // value arrives.
        AlertDialog.Builder aVar = new AlertDialog.Builder(growthFragment.requireContext());
        aVar.setCancelable(true);
        aVar.setTitle(R.string.server_error_title);
        aVar.setMessage(R.string.server_error_msg);

        aVar.setPositiveButton(R.string.logout_now, new LogoutClickListener(binding, growthFragment));
        aVar.setNegativeButton(R.string.next_time, DismissClickListener.INSTANCE);
        aVar.show();

    }
}
