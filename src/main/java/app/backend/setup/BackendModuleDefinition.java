package app.backend.setup;

import bm.l_2;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;
import com.privovio.backend2.base.model.setting.Setting;

import hk.i_2;

import iq.z_2;

import pl.n_2;

import ql.s_2;

public final class BackendModuleDefinition extends j_2 implements l_2 {
    public static final BackendModuleDefinition INSTANCE = new BackendModuleDefinition();

    public BackendModuleDefinition() {
        super(1);
    }

    /**
     * Registers five singles: the preference unqualified, then the setting, both jsons and the
     * retrofit instance, each under its own qualifier.
     */
    @Override
    public Object invoke(Object o) {
        bq.a_2 module = (bq.a_2) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        dq.b_2 empty = eq.a_2.e;

        BackendSettingPreferenceFactory backendSettingPreferenceFactory =
                BackendSettingPreferenceFactory.INSTANCE;
        // Left unqualified to match DefaultSettingFactory, which looks the preference up with no
        // qualifier.
        zp.d_2 preferenceInstanceFactory = d5.a_2.c(
                new xp.a_2<>(empty, v_2.a(BackendSettingSharedPreference.class), null, backendSettingPreferenceFactory, 1, s_2.z),
                module
        );
        // Each factory joins module.c only when module.a is set; the same check follows every
        // definition below.
        boolean createdAtStart = module.a;

        if (createdAtStart) {
            module.c.add(preferenceInstanceFactory);
        }

        dq.b_2 settingQualifier = BackendQualifiers.settingQualifier;

        DefaultSettingFactory defaultSettingFactory = DefaultSettingFactory.INSTANCE;

        zp.d_2 settingInstanceFactory = d5.a_2.c(
                new xp.a_2<>(empty, v_2.a(Setting.class), settingQualifier, defaultSettingFactory, 1, s_2.z),
                module
        );
        boolean createdAtStart2 = module.a;
        if (createdAtStart2) {
            module.c.add(settingInstanceFactory);
        }

        dq.b_2 gsonQualifier = BackendQualifiers.gsonQualifier;
        JsonFactory jsonFactory = JsonFactory.INSTANCE;
        zp.d_2 jsonInstanceFactory = d5.a_2.c(
                new xp.a_2<>(empty, v_2.a(i_2.class), gsonQualifier, jsonFactory, 1, s_2.z),
                module
        );
        boolean createdAtStart3 = module.a;
        if (createdAtStart3) {
            module.c.add(jsonInstanceFactory);
        }

        dq.b_2 gsonNonSerializeNullsQualifier = BackendQualifiers.gsonNonSerializeNullsQualifier;
        NonNullJsonFactory nonNullJsonFactory = NonNullJsonFactory.INSTANCE;
        // Same type as the previous definition; only the qualifier tells them apart, so reusing
        // one qualifier would make the two collide.
        zp.d_2 nonNullJsonInstanceFactory = d5.a_2.c(
                new xp.a_2<>(empty, v_2.a(i_2.class), gsonNonSerializeNullsQualifier, nonNullJsonFactory, 1, s_2.z),
                module
        );
        boolean createdAtStart4 = module.a;
        if (createdAtStart4) {
            module.c.add(nonNullJsonInstanceFactory);
        }

        dq.b_2 retrofitQualifier = BackendQualifiers.retrofitQualifier;

        RetrofitFactory retrofitFactory = RetrofitFactory.INSTANCE;

        // RetrofitFactory resolves the setting and gson definitions above, so those qualifiers
        // must match the ones it asks for.
        zp.d_2 retrofitInstanceFactory = d5.a_2.c(
                new xp.a_2<>(empty, v_2.a(z_2.class), retrofitQualifier, retrofitFactory, 1, s_2.z),
                module
        );
        boolean createdAtStart5 = module.a;
        if (createdAtStart5) {
            module.c.add(retrofitInstanceFactory);
        }
        return n_2.a;
    }
}
