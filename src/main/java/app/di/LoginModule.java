package app.di;

import al.p;

public final class LoginModule {
    /**
     * Its only declaration is the MemberProfileCache from LoginModuleSetup.
     */
    public static final bq.a_2 loginModule = p.t(false, LoginModuleSetup.INSTANCE, 1);
}
