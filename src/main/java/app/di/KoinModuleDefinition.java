/*
 * Module declaration block that registers four view-model factories in the root scope of the given
 * Koin Module. Each is a Kind.Factory BeanDefinition with no qualifier and no secondary types.
 * Koin runs the block when the module is built, passing the module as receiver. Each declared type
 * then gets a new instance per resolution from its factory singleton.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.account.AccountViewModel;
import app.account.ProfileViewModel;
import app.shared.SharedViewModel;
import app.ui.handlers.VerifyViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class KoinModuleDefinition extends Lambda implements Function1 {
    public static final KoinModuleDefinition INSTANCE = new KoinModuleDefinition();

    public KoinModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ProfileViewModelDefinition accountViewModelFactory = ProfileViewModelDefinition.INSTANCE;
        // Every definition is anchored to the root scope qualifier, so all four resolve from the
        // root scope rather than a custom one.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // One empty list is shared as the secondary-type list of all four definitions, so each is
        // bound only under its primary class.
        List noSecondaryTypes = CollectionsKt.emptyList();
        // AccountViewModel is produced by ProfileViewModelDefinition, and ProfileViewModel below
        // by CombinedViewModelDefinition, whatever the local variable names suggest.
        ModuleDsl.declareDefinition(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(AccountViewModel.class), null, accountViewModelFactory, Kind.Factory, noSecondaryTypes), module);
        ArgViewModelDefinition verifyViewModelFactory = ArgViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(VerifyViewModel.class), null, verifyViewModelFactory, Kind.Factory, noSecondaryTypes), module);
        CombinedViewModelDefinition profileViewModelFactory = CombinedViewModelDefinition.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, profileViewModelFactory, Kind.Factory, noSecondaryTypes), module);
        SharedViewModelFactory sharedViewModelFactory = SharedViewModelFactory.INSTANCE;
        ModuleDsl.declareDefinition(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SharedViewModel.class), null, sharedViewModelFactory, Kind.Factory, noSecondaryTypes), module);
        return Unit.INSTANCE;
    }
}
