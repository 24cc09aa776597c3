/*
 * When run, fails the completer with a TimeoutException naming the timeout and then cancels the
 * future, but only if the future has not finished; a done future is left untouched.
 */
package app.camera.option;

import async.PendingFuture;

import futures.FutureBridge;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class TimeoutCancelTask implements Runnable {
    public final FutureBridge.ResultHolder completer;
    public final PendingFuture future;
    public final long timeoutMillis;

    public TimeoutCancelTask(PendingFuture future, FutureBridge.ResultHolder completer, long timeoutMillis) {
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future future = this.future;
        FutureBridge.ResultHolder completer = this.completer;
        long timeoutMillis = this.timeoutMillis;
        if (!future.isDone()) {
            completer.setException(new TimeoutException(Messages.withNumber("Cannot complete surfaceList within ", timeoutMillis)));
            // cancel(true) allows interrupting a thread that is still running the future's work.
            future.cancel(true);
        }
    }
}
