package app.dialog3;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.camera.option.SurfaceConfig;

import support.Checks;

import java.util.List;

public final class LoginUtils {

    // Adds the current config to the list and returns a new one of the given size.
    public final static SurfaceConfig addToList(List<SurfaceConfig> configList, SurfaceConfig currentConfig,
            int w, int h) {
        // The current config is added before the new one is created. The returned config is not in
        // the list, so the caller must add it later.
        configList.add(currentConfig);

        return new SurfaceConfig(w, h);
    }

    public final static String joinStrings(String param1, String param2, String param3, String param4,
            String param5)
    {
        // This is plain concatenation, so a null argument appears as the text "null".
        return param1 + param2 + param3 + param4 + param5;
    }

    /**
     * title and btn are string resource IDs, as taken by the int overloads of setTitle and
     * setPositiveButton.
     */
    public final static AlertDialog createDialog(AlertDialog.Builder builder, String msg, int title, int btn,
            DialogInterface.OnClickListener clickListener, String dialogName) {

        Checks.checkNotNullArgument(builder, msg);

        // This mutates the caller's builder, so reusing it keeps this title and button.
        builder
                .setTitle(title)
                .setPositiveButton(btn, clickListener);

        AlertDialog result = builder.create();
        Checks.checkNotNullResult(result, dialogName);

        return result;
    }

}
