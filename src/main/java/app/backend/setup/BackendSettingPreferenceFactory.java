package app.backend.setup;

import android.content.Context;
import android.content.SharedPreferences;

import bm.p;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import cm.j_2;

import com.privovio.backend2.base.model.setting.BackendSettingSharedPreference;

/**
 * Single definition producing the BackendSettingSharedPreference; the parameter holder is only
 * null checked and otherwise unused.
 */
public final class BackendSettingPreferenceFactory extends j_2 implements p {

    public static final BackendSettingPreferenceFactory INSTANCE = new BackendSettingPreferenceFactory();

    public BackendSettingPreferenceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        fq.a_2 scope = (fq.a_2) o;
        cq.a_2 parametersHolder = (cq.a_2) o2;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Backed by the private file backend_setting_sp, so everything built from this definition
        // reads the same stored settings.
        SharedPreferences sharedPreferences = oa_2.d(scope)
                .getSharedPreferences(
                        "backend_setting_sp",
                        Context.MODE_PRIVATE
                );
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "androidContext().getShar…ODE_PRIVATE\n            )");
        return new BackendSettingSharedPreference(sharedPreferences);
    }
}
