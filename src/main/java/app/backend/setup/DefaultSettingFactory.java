package app.backend.setup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;
import com.privovio.backend2.base.model.setting.DefaultSetting;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DefaultSettingFactory extends Lambda implements Function2 {

    public static final DefaultSettingFactory INSTANCE = new DefaultSettingFactory();

    public DefaultSettingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Scope scope = (Scope) o;
        ParametersHolder parametersHolder = (ParametersHolder) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The preference is resolved with no qualifier, so its definition must stay registered
        // unqualified for this lookup to succeed.
        return new DefaultSetting(
                (BackendSettingSharedPreference) scope.a(
                        Reflection.getOrCreateKotlinClass(BackendSettingSharedPreference.class),
                        null,
                        null
                )
        );
    }
}
