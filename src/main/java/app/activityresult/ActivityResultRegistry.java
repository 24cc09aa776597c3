/*
 * Listener that also hands out one awaitable result per request code and lets callers drop it.
 */
package app.activityresult;

import kotlinx.coroutines.CompletableDeferred;

public interface ActivityResultRegistry extends ActivityResultListener {
    CompletableDeferred<ActivityResult> getResultFlow(int requestCode);

    void removeResult(int requestCode);
}
