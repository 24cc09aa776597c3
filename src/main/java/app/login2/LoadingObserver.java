/*
 * Shows or dismisses the fragment's loading controller each time the observed Boolean changes.
 */
package app.login2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.ui.visibility.VisibilityController;

public final class LoadingObserver implements Observer {

    public final RegistryEmailFragment fragment;

    public LoadingObserver(RegistryEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RegistryEmailFragment this$0 = fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws here, so the observed data must hold true or false. The controller
        // itself is created lazily on first use.
        Intrinsics.checkNotNullExpressionValue(bool, "isLoading");
        if (bool.booleanValue()) {
            ((VisibilityController) this$0.loadingStateLazy.getValue()).show();
        } else {
            ((VisibilityController) this$0.loadingStateLazy.getValue()).dismiss();
        }
    }
}
