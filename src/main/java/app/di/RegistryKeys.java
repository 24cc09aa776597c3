package app.di;

/**
 * 註冊流程所使用的限定詞
 */
public final class RegistryKeys {

    public RegistryKeys () {
    }

    public static final RegistryKeys empty = null;

    /**
     * Must differ from registryCellphoneKey, since same-class entries are told apart only by key.
     */
    public static final dq.b_2 registryEmailKey = e.c_2.u("registry_email");

    public static final dq.b_2 registryCellphoneKey = e.c_2.u("registry_cellphone");
}
