/*
 * One LiveData observer class serves two screens, chosen by the type code given at construction.
 * Code 0 sets the visibility of the login screen's recording view, and any other value handles the
 * unlock dialog's emitted value. The target is cast in each branch, so type and target must match
 * or a ClassCastException is raised. Every throwable from either branch is rethrown unchanged.
 */
package app.ui.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.ui.login.LoginActivity;

import java.util.ArrayList;

import app.unlock.ui.UnlockDialogFragment;

import zenlerex.ZenleRexModel;

import ui.LoginBinding;

import errors.MissingInstanceException;

import tracking.Tracker;

import countevents.CountEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer<Object> {
    public final int type;
    public final Object target;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p1) {
        try {
            int kind = type;
            // 0 is View.VISIBLE, used when the emitted value is true.
            int visibility = 0;
            switch (kind) {
                case 0: {
                    LoginActivity activity = (LoginActivity) target;
                    Boolean recording = (Boolean) p1;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    LoginBinding binding = activity.binding;
                    // Reading binding before the activity sets it throws the
                    // uninitialized-property error; the throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View clRecording = binding.clRecording;
                    Intrinsics.checkNotNullExpressionValue(clRecording, "binding.clRecording");
                    Intrinsics.checkNotNullExpressionValue(recording, "it");
                    // 8 is View.GONE
                    clRecording.setVisibility(!recording.booleanValue() ? 8 : visibility);
                    return;
                }
                default: {
                    UnlockDialogFragment fragment = (UnlockDialogFragment) target;
                    Boolean value = (Boolean) p1;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ArrayList<ZenleRexModel> list = fragment.bananaArrayList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bananaArrayList");
                        throw null;
                    }
                    // The list size picks the event: 0 tracks nothing, 1 tracks "one", and 2 or
                    // more track "massive". For example, a list of 3 models logs "massive".
                    int size = list.size();
                    if (size != 0) {
                        Tracker tracker;
                        CountEvent event;
                        if (size != 1) {
                            // A missing tracker throws before anything is tracked, which also
                            // skips the dismiss below.
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            tracker = Tracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            event = new CountEvent("massive");
                        } else {
                            if (Tracker.instance == null) {
                                throw new MissingInstanceException(null, 1);
                            }
                            tracker = Tracker.instance;
                            Intrinsics.checkNotNull(tracker);
                            event = new CountEvent("one");
                        }
                        tracker.track(event);
                    }
                    // Runs for every size, including 0, so the dialog closes whether or not an
                    // event was tracked.
                    fragment.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable propagates unwrapped; writing throw before the call lets the
            // compiler see that this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the JVM performs no checked-exception check when this
        // rethrows.
        throw (T) thrown;
    }
}
