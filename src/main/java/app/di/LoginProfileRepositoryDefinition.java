/*
 * Builds the MemberProfileCache singleton that LoginModuleSetup registers. It pairs the
 * SharedPreferences stored under memberProfileKey with a MemberProfileManager, whose
 * MemberProfileDataProvider receives CommonWeb, CellphoneWeb and the IO dispatcher.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.login3.MemberProfileCache;

import app.auth2.MemberProfileManager;

import data.provider.MemberProfileDataProvider;

import app.cellphone.api.CellphoneWeb;

import app.common.api.CommonWeb;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginProfileRepositoryDefinition extends Lambda implements Function2 {
    public static final LoginProfileRepositoryDefinition INSTANCE = new LoginProfileRepositoryDefinition();

    public LoginProfileRepositoryDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Asking for SharedPreferences with memberProfileKey runs LoginProfileStoreDefinition on
        // first use, so any move out of the old preferences file finishes before this cache is
        // built. Without the qualifier, the lookup would not reach that binding.
        return new MemberProfileCache((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), MemberProfileModule.memberProfileKey, null), new MemberProfileManager(new MemberProfileDataProvider((CommonWeb) scope.get(Reflection.getOrCreateKotlinClass(CommonWeb.class), null, null), (CellphoneWeb) scope.get(Reflection.getOrCreateKotlinClass(CellphoneWeb.class), null, null), Dispatchers.getIO())));
    }
}
