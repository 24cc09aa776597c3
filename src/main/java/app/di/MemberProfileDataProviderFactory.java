/*
 * Koin factory body that creates a MemberProfileDataProvider from the CommonWeb and CellphoneWeb
 * clients resolved from the scope and the IO dispatcher, returning a new provider per resolution.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import app.cellphone.api.CellphoneWeb;
import app.common.api.CommonWeb;
import data.provider.MemberProfileDataProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MemberProfileDataProviderFactory extends Lambda implements Function2 {
    public static final MemberProfileDataProviderFactory INSTANCE = new MemberProfileDataProviderFactory();

    public MemberProfileDataProviderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) arg;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Both web clients are unqualified lookups evaluated in argument order, so a missing
        // CommonWeb definition throws before CellphoneWeb is requested. The dispatcher is read
        // from Dispatchers on each call rather than injected.
        return new MemberProfileDataProvider((CommonWeb) scope.get(Reflection.getOrCreateKotlinClass(CommonWeb.class), null, null), (CellphoneWeb) scope.get(Reflection.getOrCreateKotlinClass(CellphoneWeb.class), null, null), Dispatchers.getIO());
    }
}
