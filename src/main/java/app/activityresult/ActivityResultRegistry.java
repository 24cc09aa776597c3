package app.activityresult;

import ro.q_2;

public interface ActivityResultRegistry extends ActivityResultListener {
    q_2<ActivityResult> getResultFlow(int requestCode);

    /**
     * After removal, results for this code are reported as not handled.
     */
    void removeResult(int requestCode);
}
