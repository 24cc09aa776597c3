/*
 * Named qualifiers for the backend beans, plus the module built from BackendModuleDefinition.
 */
package app.backend.setup;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

public final class BackendQualifiers {

    public static final Qualifier gsonQualifier = QualifierKt.named("backend2_gson");

    public static final Qualifier gsonNonSerializeNullsQualifier = QualifierKt.named("backend2_gson_non_serialize_nulls");

    public static final Qualifier retrofitQualifier = QualifierKt.named("backend2_retrofit");

    public static final Qualifier settingQualifier = QualifierKt.named("backend2_setting");

    /**
     * module runs the definition at once, and static fields are set in textual order, so the
     * qualifiers above are already non-null when it reads them.
     */
    public static final Module backendModule = ModuleDSLKt.module(
            false,
            BackendModuleDefinition.INSTANCE
    );
}
