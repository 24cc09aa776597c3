/*
 * Produces the member profile SharedPreferences and moves data out of an older preferences file on
 * first use. When the flag is already set, it returns the newer file at once. Otherwise it reads
 * the profile through a cache over the old file, hands that profile and a second cache over the
 * new file to MemberProfileMigration, empties the old file and sets the flag.
 * MemberProfileModuleSetup registers this as a singleton under memberProfileKey.
 */
package app.di;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.cellphone.api.CellphoneWeb;

import app.login3.MemberProfileCache;

import app.auth2.MemberProfileManager;

import app.common.api.CommonWeb;

import data.provider.MemberProfileDataProvider;

import app.login3.MemberProfile;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LoginProfileStoreDefinition extends Lambda implements Function2 {
    public static final LoginProfileStoreDefinition INSTANCE = new LoginProfileStoreDefinition();

    public LoginProfileStoreDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        Context context = ModuleExtKt.androidContext(scope);
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        SharedPreferences preferences = context.getSharedPreferences("almeVia_member_profile_sharedPreferences_key_v2", 0);
        // Once the flag is set, every later call returns here without opening the old file or
        // resolving any web binding.
        if (preferences.getBoolean("login_library_had_migrate_v1", false)) {
            return preferences;
        }
        // Move the profile kept in the old preferences file into the new one, once
        SharedPreferences v1 = ModuleExtKt.androidContext(scope).getSharedPreferences("almeVia_member_profile_sharedPreferences_key", 0);
        Intrinsics.checkNotNullExpressionValue(v1, "v1");
        MemberProfileCache memberProfileCache = new MemberProfileCache(v1, new MemberProfileManager(new MemberProfileDataProvider((CommonWeb) scope.get(Reflection.getOrCreateKotlinClass(CommonWeb.class), null, null), (CellphoneWeb) scope.get(Reflection.getOrCreateKotlinClass(CellphoneWeb.class), null, null), Dispatchers.getIO())));
        // The profile must be read before the old file is cleared below; reversing these steps
        // would lose it.
        MemberProfile currentProfile = memberProfileCache.getDataSource().getProfile();
        MemberProfileCache memberProfileCache2 = new MemberProfileCache(preferences, new MemberProfileManager(new MemberProfileDataProvider((CommonWeb) scope.get(Reflection.getOrCreateKotlinClass(CommonWeb.class), null, null), (CellphoneWeb) scope.get(Reflection.getOrCreateKotlinClass(CellphoneWeb.class), null, null), Dispatchers.getIO())));
        // The flag is written only after this call returns. If the call throws, the flag stays
        // false and the whole move is attempted again the next time this definition is invoked.
        new MemberProfileMigration(memberProfileCache2, currentProfile, null).runBlocking();
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // returned preferences already see the cleared file and the flag.
        v1.edit().clear().apply();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("login_library_had_migrate_v1", true);
        edit.apply();
        return preferences;
    }
}
