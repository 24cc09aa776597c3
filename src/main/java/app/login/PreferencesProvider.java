/*
 * Builds a MemberProfileCache for LoginModule from two parts: the SharedPreferences registered
 * under ModuleQualifiers.preferences, and a MemberProfileManager wrapping the given
 * MemberProfileProvider. Each invoke performs a fresh lookup and constructs new objects.
 */
package app.login;

import android.content.SharedPreferences;

import app.auth2.MemberProfileManager;
import app.login3.MemberProfileCache;

import functions.Action0;

import modules.ModuleQualifiers;

import profile.MemberProfileProvider;

import runtime.ClassReferences;
import runtime.LambdaBase;

import scopes.ScopeOwner;

import settings.SettingKey;

public final class PreferencesProvider extends LambdaBase implements Action0 {
    public final LoginModule module;
    public final MemberProfileProvider preferencesConfig;

    public PreferencesProvider(LoginModule loginModule, MemberProfileProvider memberProfileProvider) {
        super(0);
        this.module = loginModule;
        this.preferencesConfig = memberProfileProvider;
    }

    @Override
    public Object invoke() {
        LoginModule loginModule = this.module;
        // The lookup uses the SharedPreferences class together with this qualifier key, and passes
        // null as its third argument.
        SettingKey preferencesKey = ModuleQualifiers.preferences;
        // Resolved from the module's own scope when it has one, otherwise from the root scope
        SharedPreferences preferences = (SharedPreferences) ((Object) loginModule instanceof ScopeOwner
                ? ((ScopeOwner) (Object) loginModule).getScope()
                : loginModule.getContainer().registry.rootScope).get(ClassReferences.classOf(SharedPreferences.class), preferencesKey, null);
        // A new MemberProfileManager is created for each cache, around the provider captured at
        // construction.
        return new MemberProfileCache(
            preferences,
            new MemberProfileManager(preferencesConfig)
        );
    }
}
