/*
 * Gson TypeToken that lets the parser read targetType 1 parameters as ExtraOne.
 */
package app.notification;

import com.google.gson.reflect.TypeToken;

public final class PayloadTypeToken1 extends TypeToken<IntentExtras.ExtraOne> {
}
