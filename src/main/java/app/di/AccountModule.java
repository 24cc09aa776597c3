package app.di;

/**
 * 帳號模組
 */
public final class AccountModule {
    /**
     * Built once from AccountModuleDefinition.instance, when this class is first loaded.
     */
    public static final bq.a_2 module = al.p.t(false, AccountModuleDefinition.instance, 1);
}
