package app.banana.ui;

import android.util.JsonReader;

import java.io.IOException;

public final class ModelConverter implements w3.e_2, ej.a_2.a_3 {

    /**
     * Two separate instances exist. INSTANCE is the callback for unlocked styles in StyleAdapter.
     */
    public static final ModelConverter INSTANCE = new ModelConverter();
    public static final ModelConverter LIST_INSTANCE = new ModelConverter();

    @Override
    public Object d(w3.b_2 frame) {
        int viewType = StyleAdapter.StyleViewHolder.viewType;
        return null;
    }

    @Override
    public Object c(JsonReader reader) throws IOException {
        // Returns whatever ej.a_2.a reads, unchanged; an IOException passes to the caller.
        Object animation = ej.a_2.a(reader);
        return animation;
    }
}
