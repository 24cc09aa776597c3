/*
 * Adds a boolean extra and an int extra under caller-given keys, merging an empty bundle between
 * the two writes.
 */
package app.ui.verify;

import android.content.Intent;
import android.os.Bundle;

public final class IntentExtrasUtil {
    public static void putExtras(Intent intent, String str, boolean z, String str2, int i) {
        intent.putExtra(str, z);
        intent.putExtras(new Bundle());
        intent.putExtra(str2, i);
    }
}
