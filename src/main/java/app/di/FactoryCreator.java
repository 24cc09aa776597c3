/*
 * Koin factory lambda that answers requests for ProfileRepository, as registered in
 * AccountModuleDefinition. It returns a new ProfileRepositoryImpl built around a ProfileApi
 * resolved from the same scope.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.profile.ProfileApi;
import profiledata.ProfileRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * 建立 ProfileRepositoryImpl
 */
public final class FactoryCreator extends Lambda implements Function2 {
    public static final FactoryCreator instance = new FactoryCreator();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Scope factory = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // ProfileApi is fetched unqualified and with no parameters. The account module does not
        // declare it, so another loaded module has to supply it.
        return new ProfileRepositoryImpl((ProfileApi) factory.get(Reflection.getOrCreateKotlinClass(ProfileApi.class), null, null));
    }

    public FactoryCreator() {
        super(2);
    }
}
