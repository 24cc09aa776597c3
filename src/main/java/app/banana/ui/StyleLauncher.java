/*
 * Callback that records a "style" CharacterChooseEvent for a chosen ZenleRexModel and then shows
 * the ZenleRexDialogFragment under GrowthFragment.DIALOG_TAG. It works like GrowthLauncher, but it
 * registers no fragment result listener itself. The dialog opens with the view model's current
 * pageIndex.
 */
package app.banana.ui;

import tracking.Tracker;

import app.tracking.event.CharacterChooseEvent;

import banana.ZenleRexDialogFragment;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import errors.MissingInstanceException;

public final class StyleLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GrowthFragment host;

    public StyleLauncher(GrowthFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            ZenleRexModel zenleRexModel = (ZenleRexModel) obj;
            Intrinsics.checkNotNullParameter(zenleRexModel, "it");
            // With no Tracker instance it throws before tracking or showing anything.
            if (Tracker.instance == null) {
                throw new MissingInstanceException((String) null, 1);
            }
            Tracker tracker = Tracker.instance;
            Intrinsics.checkNotNull(tracker);
            tracker.track(new CharacterChooseEvent("style", 0));
            GrowthFragment fragment = this.host;
            ZenleRexDialogFragment.Companion.newInstance(zenleRexModel, fragment.getViewModel().pageIndex).show(this.host.getChildFragmentManager(), GrowthFragment.DIALOG_TAG);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
