package app.provider;

import android.content.Context;

import oi.e_2;

import tj.g_2;

import wi.c_2;
import wi.f_2;

/**
 * Holds no state, so the shared INSTANCE can serve every caller.
 */
public final class ComponentProvider implements f_2 {
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    @Override // f_2
    public Object b(c_2 container) {
        return new tj.f_2(container.a(Context.class), container.a(e_2.class).e(), container.d(g_2.class), container.b(ek.g_2.class));
    }

    /**
     * Appends the four parts in argument order; StringBuilder writes a null Double or String as
     * "null".
     */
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
