/*
 * Callback contract for delivering an activity result keyed by its request code.
 */
package app.activityresult;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
