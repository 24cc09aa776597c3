package app.di;

import al.p;

public final class ProfileModule {
    /**
     * Holds only the BindCellphoneRepository declaration that the account, profile and verify
     * ViewModels look up.
     */
    public static final bq.a_2 profileModule = p.t(false, ProfileModuleSetup.INSTANCE, 1);
}
