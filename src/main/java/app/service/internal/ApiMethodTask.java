/*
 * Base for calls whose work is a subclass's doExecute and whose outcome goes to a TaskSource.
 * Statuses are wrapped in ApiFailure, and runtime exceptions are passed through unchanged.
 */
package app.service.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.ApiFailure;

import com.google.android.gms.common.api.Status;

import tasks.TaskSource;

public abstract class ApiMethodTask extends FeatureApiCall {
    public final TaskSource callback;

    public ApiMethodTask(int callType, TaskSource callback) {
        super(callType);
        this.callback = callback;
    }

    /**
     * Subclasses do the remote work here; a thrown RemoteException is turned into an ApiFailure by
     * run.
     */
    public abstract void doExecute(ClientConnection client) throws RemoteException;

    @Override
    public final void reportFailure(Status status) {
        this.callback.setError(new ApiFailure(status));
    }

    @Override
    public final void reportException(Exception e) {
        this.callback.setError(e);
    }

    @Override
    public final void run(ClientConnection connection) throws DeadObjectException {
        try {
            doExecute(connection);
        } catch (DeadObjectException e) {
            // Unlike ApiCallTask, a DeadObjectException here also fails the callback with an
            // ApiFailure before it is rethrown.
            Status status = ApiCall.statusFromException(e);
            this.callback.setError(new ApiFailure(status));
            throw e;
        } catch (RemoteException e2) {
            Status status2 = ApiCall.statusFromException(e2);
            this.callback.setError(new ApiFailure(status2));
        } catch (RuntimeException e3) {
            this.callback.setError(e3);
        }
    }
}
