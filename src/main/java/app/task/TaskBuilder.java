/*
 * Holds an engine and a main-thread flag and passes both to each CallableTask it creates, so every
 * task from one builder shares those settings.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.CallableTask;
import tasks.Task;
import tasks.TaskEngine;

public final class TaskBuilder {
    public Object engine;
    public boolean mainThread;

    public TaskBuilder() {
        mainThread = true;
    }

    public TaskBuilder(boolean mainThread, TaskEngine engine) {
        this.mainThread = mainThread;
        this.engine = engine;
    }

    /**
     * engine is cast when submit runs; the no-argument constructor leaves it null and mainThread
     * true, and those values are passed on unchanged.
     */
    public Task submit(final Callable callable, final Executor executor) {
        return new CallableTask((TaskEngine) engine, mainThread, executor, callable);
    }
}
