/*
 * Implements the m_2.a_2 callback. When b receives false, it does nothing. When b receives true,
 * it runs b on ed.a_2.a, unless md.a_2.b reports true for ed.a_2.class, and passes any Throwable
 * to md.a_2.a instead of letting it escape.
 */
package app.startup;

import hd.m_2;

import t.g0_2;

public final class AppStartupListener implements m_2.a_2 {
    public static final AppStartupListener INSTANCE = new AppStartupListener();

    @Override // hd.m_2.a_2
    public final void b(boolean enabled) {
        if (enabled) {
            ed.a_2 instance = ed.a_2.a;
            if (md.a_2.b(ed.a_2.class)) {
                return;
            }
            try {
                // The static flag is set before instance.b() runs, so it stays true even if that
                // call throws.
                ed.a_2.b = true;
                instance.b();
            } catch (Throwable throwable) {
                md.a_2.a(throwable, ed.a_2.class);
            }
        }
    }

    public static int[] intValues() {
        return g0_2.e(3);
    }

    public static StringBuilder concat(String first, int number, String second, String third, String fourth) {
        return new StringBuilder().append(first).append(number).append(second).append(third).append(fourth);
    }
}
