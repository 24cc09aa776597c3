/*
 * Builds a VerifyViewModel from the BindCellphoneRepository binding and a VerifyCodeInfo that the
 * requester passes as the first injection parameter.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import login.VerifyCodeInfo;

import repository.BindCellphoneRepository;

import app.ui.handlers.VerifyViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ArgViewModelDefinition extends Lambda implements Function2 {
    public static final ArgViewModelDefinition INSTANCE = new ArgViewModelDefinition();

    public ArgViewModelDefinition() {
        super(2);
    }

    @Override // Function2
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        ParametersHolder params = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The caller must supply a VerifyCodeInfo at index 0 when asking for this view model. If
        // no parameter is there, elementAt throws, so a plain lookup with no parameters fails.
        VerifyCodeInfo verifyInfo = (VerifyCodeInfo) params.elementAt(0, Reflection.getOrCreateKotlinClass(VerifyCodeInfo.class));
        // ProfileModuleSetup registers the repository as a root-scope singleton, so every
        // VerifyViewModel shares one instance.
        return new VerifyViewModel((BindCellphoneRepository) scope.get(Reflection.getOrCreateKotlinClass(BindCellphoneRepository.class), null, null), verifyInfo);
    }
}
