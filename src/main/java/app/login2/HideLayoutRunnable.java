/*
 * Sets the root of the fragment's included layout to GONE, so it is hidden and takes no layout
 * space.
 */
package app.login2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import login.ui.AccountSetupBinding;
import login.ui.IncludedLayoutBinding;

public final class HideLayoutRunnable implements Runnable {

    public final RegistryEmailFragment fragment;

    public HideLayoutRunnable(RegistryEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout;
        IncludedLayoutBinding includedLayout;
        RegistryEmailFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AccountSetupBinding accountSetupBinding = this$0.binding;
        // A null binding, included layout or root makes the run do nothing instead of throwing.
        if (!(accountSetupBinding == null || (includedLayout = accountSetupBinding.includedLayout) == null || (constraintLayout = (ConstraintLayout) includedLayout.root) == null)) {
            constraintLayout.setVisibility(View.GONE);
        }
    }
}
