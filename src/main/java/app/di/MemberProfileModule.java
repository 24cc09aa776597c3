package app.di;

public final class MemberProfileModule {
    /**
     * The same qualifier ties the SharedPreferences declaration in MemberProfileModuleSetup to the
     * lookup in LoginProfileRepositoryDefinition.
     */
    public static final dq.b_2 memberProfileKey = e.c_2.u("login_library_memberProfile_named");
    public static final bq.a_2 memberProfileModule = al.p.t(false, MemberProfileModuleSetup.INSTANCE, 1);
}
