/*
 * Waits for a package broadcast naming com.google.android.gms. It then notifies the holder's
 * parent listener, dismisses the holder's dialog if it is still showing, and unregisters itself
 * from the context that was set on it.
 */
package app.service.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageChangeReceiver extends BroadcastReceiver {
    public final UpdateDialogHolder owner;

    public Context context;

    public PackageChangeReceiver(UpdateDialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of the data URI. Without a URI it stays
        // null and the broadcast is ignored.
        Uri data = intent.getData();
        String str = null;
        if (data != null) {
            str = data.getSchemeSpecificPart();
        }
        if ("com.google.android.gms".equals(str)) {
            this.owner.parent.listener.notifyUpdated();
            if (this.owner.dialog.isShowing()) {
                this.owner.dialog.dismiss();
            }
            unregister();
        }
    }

    /**
     * A repeat call finds context null, so it skips unregisterReceiver and only clears the field
     * again.
     */
    public final synchronized void unregister() {
        if (this.context != null) {
            this.context.unregisterReceiver(this);
        }
        this.context = null;
    }
}
