/*
 * Wraps a method that is also a BasePendingResult so it can run as a queued call. run hands the
 * connected client to the method's i. The two report methods pass a failure status to the method's
 * k. register records the method in the registry's pendingResults map, where cancelAll can force
 * it to fail until its status listener removes it. An IllegalStateException raised while reporting
 * is logged, not propagated.
 */
package app.service.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import api.ServiceApi;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import helpers.ToStringHelper;

import java.util.Map;
import java.util.Objects;

import remote.Checks;

public final class ApiCallRunner extends ApiCall {
    /**
     * The same object is used as the BasePendingResult that register records and watches.
     */
    public final com.google.android.gms.common.api.internal.a_2 apiMethod;

    public ApiCallRunner(int callType, com.google.android.gms.common.api.internal.a_2 apiMethod) {
        super(callType);
        Checks.checkNotNull(apiMethod, "Null methods are not runnable.");
        this.apiMethod = apiMethod;
    }

    @Override
    public final void reportFailure(Status status) {
        try {
            // Only an IllegalStateException from k is caught; it is logged so that reporting does
            // not throw it to the caller.
            this.apiMethod.k(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void reportException(Exception e) {
        // The message is the exception's simple class name, ": " and its localized message, e.g.
        // "IllegalArgumentException: bad id", under status code 10.
        Status status = new Status(10, ToStringHelper.join(e.getClass().getSimpleName(), ": ", e.getLocalizedMessage()));
        try {
            this.apiMethod.k(status);
        } catch (IllegalStateException e2) {
            Log.w("ApiCallRunner", "Exception reporting failure", e2);
        }
    }

    @Override
    public final void run(ClientConnection connection) throws DeadObjectException {
        try {
            com.google.android.gms.common.api.internal.a_2 method = this.apiMethod;
            ServiceApi.Client client = connection.client;
            Objects.requireNonNull(method);
            try {
                method.i(client);
            } catch (DeadObjectException e) {
                method.j(e);
                throw e;
            } catch (RemoteException e2) {
                method.j(e2);
            }
        } catch (RuntimeException e3) {
            // A RuntimeException from the method, or from requireNonNull, becomes a code-10
            // failure through reportException.
            reportException(e3);
        }
    }

    @Override
    public final void register(PendingResultRegistry pendingResultRegistry, boolean alwaysCancel) {
        Map<BasePendingResult<?>, Boolean> map = pendingResultRegistry.pendingResults;
        BasePendingResult<?> pendingResult = this.apiMethod;
        // The flag lets cancelAll fail this result even when it is called with immediate false.
        map.put(pendingResult, Boolean.valueOf(alwaysCancel));
        // The listener drops the entry when the result completes, so the map keeps only unfinished
        // results.
        pendingResult.addStatusListener(new ResultRemovalCallback(pendingResultRegistry, pendingResult));
    }
}
