/*
 * Holds the named Koin qualifiers that keep the email and cellphone registration entries of the
 * same view model types apart in AccountModuleDefinition.
 */
package app.di;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

/**
 * 註冊流程所使用的限定詞
 */
public final class RegistryKeys {

    public RegistryKeys () {
    }

    public static final RegistryKeys empty = null;

    public static final Qualifier registryEmailKey = QualifierKt.named("registry_email");

    public static final Qualifier registryCellphoneKey = QualifierKt.named("registry_cellphone");
}
