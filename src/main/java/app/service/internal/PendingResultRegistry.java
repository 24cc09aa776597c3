/*
 * Tracks outstanding pending results and task completion sources, each with a flag, in weak-keyed
 * synchronized maps, so an entry disappears once its key is no longer strongly referenced.
 * cancelAll fails them with a given status: every entry when immediate is true, otherwise only the
 * entries flagged true.
 */
package app.service.internal;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultRegistry {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    public final Map<TaskCompletionSource<?>, Boolean> listeners = Collections.synchronizedMap(new WeakHashMap<>());

    public final void cancelAll(boolean immediate, Status status) {
        Map<BasePendingResult<?>, Boolean> pendingHashCopy;
        Map<TaskCompletionSource<?>, Boolean> listenersHashCopy;
        // Each map is copied under its own lock; failing an entry can run removal callbacks that
        // edit these maps, so iteration works on the copies.
        synchronized (this.pendingResults) {
            pendingHashCopy = new HashMap<>(this.pendingResults);
        }
        synchronized (this.listeners) {
            listenersHashCopy = new HashMap<>(this.listeners);
        }
        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingHashCopy.entrySet()) {
            // With immediate false, an entry registered with false is skipped and one registered
            // with true is failed.
            if (!immediate && !entry.getValue().booleanValue()) {
            } else {
                entry.getKey().forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry<TaskCompletionSource<?>, Boolean> entry2 : listenersHashCopy.entrySet()) {
            if (!immediate && !entry2.getValue().booleanValue()) {
            } else {
                // trySetException does not throw when the source has already completed.
                entry2.getKey().trySetException(new ApiException(status));
            }
        }
    }
}
