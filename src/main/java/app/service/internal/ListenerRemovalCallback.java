package app.service.internal;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

/**
 * Once the task completes, its source is removed from the registry, so cancelAll no longer reaches
 * it.
 */
public final class ListenerRemovalCallback implements CompletionListener {
    public final PendingResultRegistry registry;
    public final TaskSource listener;

    @Override
    public final void onComplete(PendingTask task) {
        this.registry.listeners.remove(this.listener);
    }

    public ListenerRemovalCallback(PendingResultRegistry registry, TaskSource listener) {
        this.registry = registry;
        this.listener = listener;
    }
}
