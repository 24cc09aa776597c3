/*
 * Listener contract: onConnected receives a Bundle, onConnectionSuspended an int cause.
 */
package app.service.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
