/*
 * Matches activity results to waiting callers by request code: getResultFlow registers a deferred,
 * onActivityResult completes it and removeResult drops it.
 */
package app.activityresult;

import android.content.Intent;

import java.util.HashMap;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class ActivityResultRegistryImpl implements ActivityResultRegistry {
    /**
     * Completed entries stay here until removeResult is called for their code.
     */
    public final HashMap<Integer, CompletableDeferred<ActivityResult>> pendingResults = new HashMap<>();

    @Override
    public final CompletableDeferred<ActivityResult> getResultFlow(int requestCode) {
        // The deferred has no parent job; a second call for the same code replaces the earlier
        // deferred, which then is never completed here.
        CompletableDeferred<ActivityResult> mutableResultFlow = CompletableDeferredKt.CompletableDeferred((Job) null);
        this.pendingResults.put(Integer.valueOf(requestCode), mutableResultFlow);
        return mutableResultFlow;
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResult activityResult = new ActivityResult(resultCode, data);
        CompletableDeferred<ActivityResult> resultFlow = this.pendingResults.get(Integer.valueOf(requestCode));
        if (resultFlow != null) {
            // complete returns false when the deferred was already completed, so a repeated result
            // for one code is ignored.
            return resultFlow.complete(activityResult);
        }
        return false;
    }

    @Override
    public final void removeResult(int requestCode) {
        this.pendingResults.remove(Integer.valueOf(requestCode));
    }
}
