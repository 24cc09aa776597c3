/*
 * Runnable that, when run, hands a TimeoutCancelTask built from the same future, completer and
 * timeout to the stored executor, so the timeout check runs on that executor rather than on the
 * caller's thread.
 */
package app.camera.option;

import async.PendingFuture;

import futures.FutureBridge;

import java.util.concurrent.Executor;

public final class ScheduleTimeoutTask implements Runnable {
    public final FutureBridge.ResultHolder completer;
    public final PendingFuture future;
    public final long timeoutMillis;
    public final Executor executor;

    public ScheduleTimeoutTask(Executor executor, PendingFuture future, FutureBridge.ResultHolder completer, long timeoutMillis) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.executor.execute(new TimeoutCancelTask(this.future, this.completer, this.timeoutMillis));
    }
}
