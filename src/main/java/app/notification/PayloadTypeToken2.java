/*
 * Gson TypeToken that lets the parser read targetType 2 parameters as ExtraTwo.
 */
package app.notification;

import com.google.gson.reflect.TypeToken;

public final class PayloadTypeToken2 extends TypeToken<IntentExtras.ExtraTwo> {
}
