/*
 * Reads the device advertising id through Google Play services' AdvertisingIdClient and writes it
 * to the given ConfigUseCase under the key "almeVia_aaid". A null id or a failed lookup leaves the
 * stored value untouched.
 */
package aaid;

import android.content.Context;

import app.login3.ConfigUseCase;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

/**
 * Looks up the advertising id and stores it under "almeVia_aaid" in the given config.
 */
public final class AaidSaver implements AaidTask {
    public final Context context;
    public final ConfigUseCase sharedPreferences;

    /**
     * Reads the advertising id and stores it when one is available.
     */
    @Override
    public void saveAaid() {
        // Starts empty so that a null id or any caught failure both end in the same skip-the-write
        // path.
        String aaid = "";
        try {
            // getAdvertisingIdInfo blocks and throws IllegalStateException when called on the main
            // thread, which the catch below absorbs.
            String it = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
            if (it != null) {
                aaid = it;
            }
        } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Failures are only logged, and execution falls through with the id still empty.
            e.printStackTrace();
        }
        // An empty id means nothing was obtained, so any earlier stored value is kept rather than
        // overwritten.
        if (aaid.length() != 0) {
            this.sharedPreferences.putString("almeVia_aaid", aaid);
        }
    }

    public AaidSaver(Context context, ConfigUseCase sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }
}
