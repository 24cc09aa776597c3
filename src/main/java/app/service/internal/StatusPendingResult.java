package app.service.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(api.ApiClient client) {
        super(client);
    }

    @Override
    public final api.Outcome createFailedResult(Status status) {
        return status;
    }
}
