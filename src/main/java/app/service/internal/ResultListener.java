/*
 * Callback that receives a ConnectionResult through onResult.
 */
package app.service.internal;

public interface ResultListener {
    void onResult(com.google.android.gms.common.ConnectionResult result);
}
