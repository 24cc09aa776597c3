package app.camera;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import app.camera.option.v_2;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An {@link Executor} for camera tasks.
 * <p>
 * It starts with a single thread; {@link #updatePoolSize(v_2)} resizes the pool.
 */
public class CameraExecutor implements Executor {

    /**
     * The counter lives in the shared static factory, so thread numbers run on across every pool
     * created. A replacement pool continues at the next number instead of restarting at 0.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread t = new Thread(runnable);
            t.setName(String.format(Locale.US, "CameraX-core_camera_%d",
                    counter.getAndIncrement()));
            return t;
        }
    };
    public final Object lock = new Object();
    /**
     * Replaced only under lock, so execute() never sees a half-swapped pool.
     */
    @GuardedBy("lock")
    public ThreadPoolExecutor executor;

    public CameraExecutor() {
        this.executor = createExecutor();
    }

    /**
     * Sets the pool size to the size of the list from the given {@link v_2}, but at least one
     * thread. A shut down executor is replaced first.
     */
    public void updatePoolSize(@NonNull v_2 requiredMinimumCapacity) {
        Objects.requireNonNull(requiredMinimumCapacity);
        ThreadPoolExecutor currentExecutor;
        synchronized (lock) {
            // A shut-down pool cannot be restarted, so a new one takes its place for later
            // execute() calls.
            if (executor.isShutdown()) {
                executor = createExecutor();
            }
            currentExecutor = executor;
        }

        // The list length sets the size, with a floor of 1. An empty list gives 1 thread and five
        // entries give 5.
        int threads = Math.max(1, requiredMinimumCapacity.a().size());
        // Resizing runs outside the lock, on the pool captured above.
        currentExecutor.setCorePoolSize(Math.min(threads, currentExecutor.getCorePoolSize()));
        currentExecutor.setMaximumPoolSize(threads);
        currentExecutor.setCorePoolSize(threads);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        Objects.requireNonNull(runnable);
        synchronized (lock) {
            // execute() does not replace a shut-down pool, so such tasks reach the rejection
            // handler.
            executor.execute(runnable);
        }
    }

    // Creates a single-thread pool with an unbounded queue.
    @NonNull
    public static ThreadPoolExecutor createExecutor() {
        // Core and maximum 1 with an unbounded queue run tasks one at a time in submission order
        // until resized. Core threads do not time out.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory);
        // Rejected tasks are logged instead of throwing.
        threadPoolExecutor.setRejectedExecutionHandler(LoggingRejectedHandler.INSTANCE);
        return threadPoolExecutor;
    }
}
