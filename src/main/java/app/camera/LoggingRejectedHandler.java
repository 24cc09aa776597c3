/*
 * Shared handler that CameraExecutor puts on each pool it creates, so a rejected task is dropped
 * with an error log instead of throwing RejectedExecutionException.
 */
package app.camera;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A rejected execution handler that will log the rejected execution.
 */
public final /* synthetic */ class LoggingRejectedHandler implements RejectedExecutionHandler {

    public static final LoggingRejectedHandler INSTANCE = new LoggingRejectedHandler();

    public LoggingRejectedHandler() {
    }

    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        ThreadFactory factory = CameraExecutor.threadFactory;
        // Neither the task nor the executor is inspected, so the log does not say which task was
        // lost.
        CameraLog.error("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
