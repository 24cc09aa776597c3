/*
 * Completion listener that removes its TaskCompletionSource from the registry's listeners map once
 * the task completes, whatever the outcome, so cancelAll no longer reaches it.
 */
package app.service.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRemovalCallback implements OnCompleteListener {
    public final PendingResultRegistry registry;
    public final TaskCompletionSource listener;

    @Override
    public final void onComplete(Task task) {
        this.registry.listeners.remove(this.listener);
    }

    public ListenerRemovalCallback(PendingResultRegistry registry, TaskCompletionSource listener) {
        this.registry = registry;
        this.listener = listener;
    }
}
