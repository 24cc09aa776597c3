package app.di.core2;

import al.p;

public final class CoreModuleHolder {
    /**
     * Built once when the class loads, so every caller shares this one declaration.
     */
    public static final bq.a_2 module = p.t(false, CoreModuleDefinition.INSTANCE, 1);
}
