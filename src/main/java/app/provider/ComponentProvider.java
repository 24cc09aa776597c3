/*
 * Offers static helpers that append four values, in argument order, to a given StringBuilder.
 * StringBuilder writes any null argument as the text "null".
 */
package app.provider;

public final class ComponentProvider {
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    public static void appendDoubleParts(StringBuilder state, Double value, String prefix, Double value2, String text) {
        state.append(value);
        state.append(prefix);
        state.append(value2);
        state.append(text);
    }

    public static void appendIntegerParts(StringBuilder state, String value, String prefix, Integer value2, String text) {
        state.append(value);
        state.append(prefix);
        state.append(value2);
        state.append(text);
    }
}
