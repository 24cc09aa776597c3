/*
 * Builds the account Koin module once from AccountModuleDefinition, with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * 帳號模組
 */
public final class AccountModule {
    public static final Module module = ModuleDSLKt.module(false, AccountModuleDefinition.instance);
}
