/*
 * Holds the member profile qualifier and the module built from MemberProfileModuleSetup.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.dsl.ModuleDSLKt;

public final class MemberProfileModule {
    /**
     * This field must stay above memberProfileModule. Building that module reads this field while
     * the class is still initializing, and a field declared below it would still be null at that
     * point.
     */
    public static final Qualifier memberProfileKey = QualifierKt.named("login_library_memberProfile_named");
    public static final Module memberProfileModule = ModuleDSLKt.module(false, MemberProfileModuleSetup.INSTANCE);
}
