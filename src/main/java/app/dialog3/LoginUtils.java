/*
 * Holds static helpers. One helper joins five strings in argument order. The other sets a title
 * and a positive button on an AlertDialog builder, then builds and returns the dialog.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class LoginUtils {

    public final static String joinStrings(String param1, String param2, String param3, String param4,
            String param5)
    {
        // Null arguments appear as the text "null", so ("a", null, "b", "", "") gives "anullb".
        return param1 + param2 + param3 + param4 + param5;
    }

    public final static AlertDialog createDialog(AlertDialog.Builder builder, String msg, int title, int btn,
            DialogInterface.OnClickListener clickListener, String dialogName) {

        // Throws when builder is null, naming msg in the error.
        Intrinsics.checkNotNullParameter(builder, msg);

        builder
                .setTitle(title)
                .setPositiveButton(btn, clickListener);

        AlertDialog result = builder.create();
        Intrinsics.checkNotNullExpressionValue(result, dialogName);

        return result;
    }

}
