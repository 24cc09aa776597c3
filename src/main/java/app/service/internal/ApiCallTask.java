/*
 * Adapts an ApiTask into a queued call that completes a TaskSource. run executes the task against
 * the connected client. A failure status or exception reaches the callback as an error; a status
 * is first turned into an exception by ErrorMapper. register tracks the callback in the registry's
 * listeners map until its task completes. The feature methods pass on the task's required features
 * and its auto-resolve flag.
 */
package app.service.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import common.ApiFeature;

import errors.ErrorMapper;

import helpers.InvoiceListUtils;

import java.util.Map;
import java.util.Objects;

import tasks.TaskSource;

public final class ApiCallTask extends FeatureApiCall {
    public final TaskSource callback;
    public final ApiTask apiTask;
    public final InvoiceListUtils converter;

    public ApiCallTask(int callType, ApiTask apiTask, TaskSource callback, InvoiceListUtils converter) {
        super(callType);
        this.callback = callback;
        this.apiTask = apiTask;
        this.converter = converter;
        // Call type 2 may not carry a task that auto-resolves missing features; the check runs
        // after the fields are set and throws IllegalArgumentException.
        if (callType == 2 && apiTask.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void reportFailure(Status status) {
        TaskSource source = this.callback;
        Objects.requireNonNull(this.converter);
        // The status becomes an exception through ErrorMapper.fromStatus before it reaches the
        // callback.
        source.setError(ErrorMapper.fromStatus(status));
    }

    @Override
    public final void reportException(Exception e) {
        this.callback.setError(e);
    }

    @Override
    public final void run(ClientConnection connection) throws DeadObjectException {
        try {
            this.apiTask.execute(connection.client, this.callback);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures are turned into a status by ApiCall.statusFromException and
            // then mapped the same way as in reportFailure.
            Status status = ApiCall.statusFromException(e2);
            TaskSource source = this.callback;
            Objects.requireNonNull(this.converter);
            source.setError(ErrorMapper.fromStatus(status));
        } catch (RuntimeException e3) {
            this.callback.setError(e3);
        }
    }

    @Override
    public final void register(PendingResultRegistry pendingResultRegistry, boolean alwaysCancel) {
        Map<TaskSource<?>, Boolean> map = pendingResultRegistry.listeners;
        TaskSource<?> source = this.callback;
        // The flag lets cancelAll fail this callback even when it is called with immediate false.
        map.put(source, Boolean.valueOf(alwaysCancel));
        // The listener removes the entry once the task completes, whatever the outcome.
        source.task.addCompletionListener(new ListenerRemovalCallback(pendingResultRegistry, source));
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return this.apiTask.autoResolve;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientConnection connection) {
        return this.apiTask.features;
    }
}
