package aaid;

import android.content.Context;

import app.login3.ConfigUseCase;

import kotlin.jvm.internal.Intrinsics;

import hf.g_2;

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
        // Starts empty so a failed lookup or a null id leaves nothing to store.
        String aaid = "";
        try {
            String it = ne.a_2.a(this.context).a;
            if (it != null) {
                aaid = it;
            }
        } catch (IOException | IllegalStateException | g_2 e) {
            e.printStackTrace();
        }
        // An empty id is never written, so any value already stored is kept.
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
