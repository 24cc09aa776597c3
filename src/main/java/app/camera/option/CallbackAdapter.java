/*
 * Adapts one stored target object to four unrelated callback interfaces. Each method casts the
 * target to the type it needs: a group list binder, a login activity, a context or a deferrable
 * surface. The method a caller invokes therefore decides what the target must be, and a target of
 * another type fails with ClassCastException at the first cast.
 */
package app.camera.option;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import animation.FrameInfo;
import animation.KeyframeEvaluator;

import callbacks.ValueCallback;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;

import compat.ContextColors;

import coroutines.CoroutineLauncher;

import futures.FutureBridge;

import groups.GroupItem;

import groupview.GroupListBinder;

import observers.ChangeListener;

import results.NoValue;

import theme.ColorScheme;

import app.ui.callback.LoginViewModel;
import app.ui.callback.RecordCarrierAction;

import java.util.List;

public final class CallbackAdapter implements FutureBridge.Binder, ChangeListener,
        androidx.activity.result.b_2, KeyframeEvaluator {
    /**
     * Set once in the constructor; its runtime type must match whichever interface method will be
     * called.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        GroupListBinder this$0 = (GroupListBinder) this.target;
        List userGroupList = (List) obj;
        for (GroupItem item : (List<GroupItem>) userGroupList) {
            ValueCallback<String, NoValue> callback = this$0.onGroupName;
            String name = item.group.getName();
            // A null group name is sent as an empty string, so every invoke in this loop receives
            // a non-null value.
            if (name == null) {
                name = "";
            }
            callback.invoke(name);
        }
    }

    @Override
    public final void c(Object obj) {
        LoginActivity this$0 = (LoginActivity) this.target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        LoginActivity companion = LoginActivity.Companion;
        // Only a result whose z field is -1 starts the action; any other value returns without
        // touching the view model.
        if (result.z == -1) {
            LoginViewModel viewModel = this$0.getViewModel();
            CoroutineLauncher.launch(androidx.activity.k_2.l(viewModel), null, 0,
                    new RecordCarrierAction(viewModel, null), 3, null);
        }
    }

    @Override
    public final Object evaluate(FrameInfo frameInfo) {
        Context context = (Context) this.target;
        int colorIndex = ColorScheme.Defaults.COLOR_INDEX;
        Object lock = ContextColors.LOCK;
        // frameInfo is never read, so every frame yields a new filter with the same resolved
        // color.
        int color = ContextColors.Resolver.getColor(context, R.color.gray_252525);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        return new PorterDuffColorFilter(color, mode);
    }

    @Override
    public final Object bind(FutureBridge.ResultHolder completer) {
        DeferrableSurface this$0 = (DeferrableSurface) this.target;
        // Assigning under the surface's own lock orders this write with any other code that
        // synchronizes on that lock.
        synchronized (this$0.lock) {
            this$0.terminationCompleter = completer;
        }
        return "DeferrableSurface-termination(" + this$0 + ")";
    }
}
