package app.di;

import android.content.SharedPreferences;

import bm.l_2;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import com.privovio.backend2.base.model.setting.Setting;

import pl.n_2;

import ql.s_2;

import app.backend.setup.BackendQualifiers;

import app.login3.ConfigUseCase;

import app.di.core2.CoreUtils;

public final class MemberProfileModuleSetup extends j_2 implements l_2 {
    public static final MemberProfileModuleSetup INSTANCE = new MemberProfileModuleSetup();

    public MemberProfileModuleSetup() {
        super(1);
    }

    @Override // bm.l_2
    public final Object invoke(Object receiver) {
        bq.a_2 module = (bq.a_2) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LoginProfileStoreDefinition instance = LoginProfileStoreDefinition.INSTANCE;
        dq.b_2 rootQualifier = eq.a_2.e;
        s_2 secondaryTypes = s_2.z;
        // Declared under memberProfileKey, so this SharedPreferences stays apart from any
        // unqualified SharedPreferences binding.
        zp.d_2 preferencesFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(SharedPreferences.class), MemberProfileModule.memberProfileKey, instance, 1, secondaryTypes), module);
        // Modules created at start keep their singles for eager creation
        if (module.a) {
            module.c.add(preferencesFactory);
        }
        AlmeViaDefinition val2 = AlmeViaDefinition.INSTANCE;
        // ConfigUseCase is unqualified. LoginRepositoryDefinition and CombinedViewModelDefinition
        // look it up with no qualifier.
        zp.d_2 configFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(ConfigUseCase.class), null, val2, 1, secondaryTypes), module);
        if (module.a) {
            module.c.add(configFactory);
        }
        LoginRepositoryDefinition instance2 = LoginRepositoryDefinition.INSTANCE;
        // Setting.class with settingQualifier is what the password ViewModels and
        // ViewModelRepositoryDefinition look up. Changing either part breaks those lookups.
        zp.d_2 settingFactory = CoreUtils.declareDefinition(new xp.a_2(rootQualifier, v_2.a(Setting.class), BackendQualifiers.settingQualifier, instance2, 1, secondaryTypes), module);
        if (module.a) {
            module.c.add(settingFactory);
        }
        return n_2.a;
    }
}
