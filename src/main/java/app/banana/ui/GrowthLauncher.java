package app.banana.ui;

import tracking.Tracker;

import androidx.fragment.app.FragmentManager;

import app.tracking.event.CharacterChooseEvent;

import banana.ZenleRexDialogFragment;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import errors.MissingInstanceException;

/**
 * Opens the style dialog from the growth screen. It registers a result listener under the dialog's
 * tag first, so the dialog's result reaches the view model.
 */
public final class GrowthLauncher extends cm.j_2 implements bm.l_2 {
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
            // With no Tracker, this throws before any event or dialog.
            if (Tracker.instance == null) {
                throw new MissingInstanceException((String) null, 1);
            }
            Tracker tracker = Tracker.instance;
            Intrinsics.checkNotNull(tracker);
            tracker.track(new CharacterChooseEvent("growth", 0));
            FragmentManager manager = this.host.E();
            String tag = GrowthFragment.DIALOG_TAG;
            manager.d0(tag, this.host.R(), new RuleFileLoader(this.host));
            ZenleRexDialogFragment.newInstance(zenleRexModel, this.host.getViewModel().pageIndex).G0(this.host.E(), tag);
            return pl.n_2.a;
        } catch (Throwable throwable) {
            // Rethrows as-is, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
