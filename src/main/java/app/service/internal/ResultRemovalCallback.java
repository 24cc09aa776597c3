/*
 * Status listener that removes its pending result from the registry's pendingResults map when the
 * result completes, so the map keeps only unfinished results for cancelAll.
 */
package app.service.internal;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemovalCallback implements PendingResult.StatusListener {
    public final PendingResultRegistry registry;
    public final BasePendingResult result;

    @Override
    public final void onComplete(Status status) {
        this.registry.pendingResults.remove(this.result);
    }

    public ResultRemovalCallback(PendingResultRegistry registry, BasePendingResult result) {
        this.registry = registry;
        this.result = result;
    }
}
