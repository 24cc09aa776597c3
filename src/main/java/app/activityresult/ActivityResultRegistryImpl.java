package app.activityresult;

import android.content.Intent;

import java.util.HashMap;

import ro.q_2;
import ro.r_2;

public final class ActivityResultRegistryImpl implements ActivityResultRegistry {
    public final HashMap<Integer, q_2<ActivityResult>> pendingResults = new HashMap<>();

    @Override
    public final q_2<ActivityResult> getResultFlow(int requestCode) {
        // Each call replaces any earlier flow for the same code, so only the newest caller
        // receives results.
        r_2<ActivityResult> mutableResultFlow = new r_2<>(null);
        this.pendingResults.put(Integer.valueOf(requestCode), mutableResultFlow);
        return mutableResultFlow;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResult activityResult = new ActivityResult(resultCode, data);
        q_2<ActivityResult> resultFlow = this.pendingResults.get(Integer.valueOf(requestCode));
        if (resultFlow != null) {
            return resultFlow.n0(activityResult);
        }
        // A code with no registered flow leaves the result unconsumed.
        return false;
    }

    @Override
    public final void removeResult(int requestCode) {
        this.pendingResults.remove(Integer.valueOf(requestCode));
    }
}
