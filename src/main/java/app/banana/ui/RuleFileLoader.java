package app.banana.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

/**
 * The growth screen's listener for the style dialog's result: reloads the lists. (R8 merged two
 * library callbacks into this class, the Facebook SDK's rule-file download and the datatransport
 * event store's cursor reader; they are left out.)
 */
public final class RuleFileLoader implements FragmentResultListener {
    public final Object target;

    public RuleFileLoader(Object target) {
        this.target = target;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        // The request key and bundle are only checked, never read. The result just starts
        // FragmentResultBlock from the view model.
        GrowthFragment fragment = (GrowthFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "$noName_1");
        GrowthViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FragmentResultBlock(viewModel, null));
    }
}
