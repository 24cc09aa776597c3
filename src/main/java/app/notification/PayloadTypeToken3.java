/*
 * Gson TypeToken that lets the parser read targetType 3 parameters as ExtraThree.
 */
package app.notification;

import com.google.gson.reflect.TypeToken;

public final class PayloadTypeToken3 extends TypeToken<IntentExtras.ExtraThree> {
}
