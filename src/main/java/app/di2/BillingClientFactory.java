package app.di2;

import android.content.Context;

import app.backend.setup.BackendQualifiers;
import app.login.IsLatestPolling;
import identity.token.TokenApi;

import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;

import com.privovio.backend2.base.model.setting.Setting;

/**
 * Builds the IsLatestPolling instance from the context, the backend Setting, TokenApi and a login
 * callback.
 */
public final class BillingClientFactory extends cm.j_2 implements bm.p {
    public static final BillingClientFactory INSTANCE = new BillingClientFactory();

    public BillingClientFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeValue, Object paramsValue) {
        fq.a_2 scope = (fq.a_2) scopeValue;
        cq.a_2 params = (cq.a_2) paramsValue;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        Context context = oa_2.d(scope);
        up.b_2 registry = scope.d;
        dq.b_2 settingQualifier = BackendQualifiers.settingQualifier;
        // Setting is looked up under BackendQualifiers.settingQualifier, while TokenApi is looked
        // up with no qualifier.
        Setting setting = (Setting) registry.a.d.a(cm.v_2.a(Setting.class), settingQualifier, null);
        TokenApi tokenApi = (TokenApi) scope.d.a.d.a(cm.v_2.a(TokenApi.class), null, null);
        BillingClientDefinition pollingCallback = new BillingClientDefinition(scope);
        return new IsLatestPolling(context, setting, tokenApi, 1L, pollingCallback);
    }
}
