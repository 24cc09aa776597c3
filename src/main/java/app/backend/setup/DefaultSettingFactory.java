package app.backend.setup;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;
import com.privovio.backend2.base.model.setting.DefaultSetting;

public final class DefaultSettingFactory extends j_2 implements p {

    public static final DefaultSettingFactory INSTANCE = new DefaultSettingFactory();

    public DefaultSettingFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        fq.a_2 scope = (fq.a_2) o;
        cq.a_2 parametersHolder = (cq.a_2) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The preference is resolved with no qualifier, so its definition must stay registered
        // unqualified for this lookup to succeed.
        return new DefaultSetting(
                (BackendSettingSharedPreference) scope.a(
                        v_2.a(BackendSettingSharedPreference.class),
                        null,
                        null
                )
        );
    }
}
