/*
 * Wraps a one-argument callback that takes a ZenleRexModel, records a "growth"
 * CharacterChooseEvent and shows the ZenleRexDialogFragment for that model. A RuleFileLoader is
 * registered under GrowthFragment.DIALOG_TAG before the dialog is shown under that same tag. Its
 * onFragmentResult launches a coroutine in GrowthViewModel's scope.
 */
package app.banana.ui;

import tracking.Tracker;

import androidx.fragment.app.FragmentManager;

import app.tracking.event.CharacterChooseEvent;

import banana.ZenleRexDialogFragment;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import errors.MissingInstanceException;

public final class GrowthLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GrowthFragment host;

    public GrowthLauncher(GrowthFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            ZenleRexModel zenleRexModel = (ZenleRexModel) obj;
            Intrinsics.checkNotNullParameter(zenleRexModel, "it");
            // A missing Tracker singleton stops the callback with MissingInstanceException, so no
            // event is tracked and no dialog is shown.
            if (Tracker.instance == null) {
                throw new MissingInstanceException((String) null, 1);
            }
            Tracker tracker = Tracker.instance;
            Intrinsics.checkNotNull(tracker);
            tracker.track(new CharacterChooseEvent("growth", 0));
            FragmentManager manager = this.host.getChildFragmentManager();
            String tag = GrowthFragment.DIALOG_TAG;
            // Bound to the view lifecycle owner, so results arrive only while the fragment's view
            // is alive.
            manager.setFragmentResultListener(tag, this.host.getViewLifecycleOwner(), new RuleFileLoader(this.host));
            ZenleRexDialogFragment.Companion.newInstance(zenleRexModel, this.host.getViewModel().pageIndex).show(this.host.getChildFragmentManager(), tag);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves invoke unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
