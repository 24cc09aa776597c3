package app.di;

import android.content.SharedPreferences;

import bm.p;

import kotlin.jvm.internal.Intrinsics;

import cm.j_2;
import cm.v_2;

import app.login3.MemberProfileCache;

import app.auth2.MemberProfileManager;

import data.provider.MemberProfileDataProvider;

import app.cellphone.api.CellphoneWeb;

import backend.common.CommonWeb;

/**
 * The SharedPreferences comes from memberProfileKey, the file that LoginProfileStoreDefinition
 * migrates.
 */
public final class LoginProfileRepositoryDefinition extends j_2 implements p {
    public static final LoginProfileRepositoryDefinition INSTANCE = new LoginProfileRepositoryDefinition();

    public LoginProfileRepositoryDefinition() {
        super(2);
    }

    @Override // bm.p
    public final Object invoke(Object receiver, Object parameters) {
        fq.a_2 scope = (fq.a_2) receiver;
        cq.a_2 params = (cq.a_2) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Only memberProfileKey selects that file. Another qualifier or none would pick a
        // different SharedPreferences binding.
        return new MemberProfileCache((SharedPreferences) scope.a(v_2.a(SharedPreferences.class), MemberProfileModule.memberProfileKey, null), new MemberProfileManager(new MemberProfileDataProvider((CommonWeb) scope.a(v_2.a(CommonWeb.class), null, null), (CellphoneWeb) scope.a(v_2.a(CellphoneWeb.class), null, null), null, 4)));
    }
}
