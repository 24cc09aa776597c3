/*
 * Registers the network layer in a Koin module as seven root-scope singletons, keyed by Gson,
 * AuthInterceptor, MoneyApi, InvoiceCarrierApi, GrowApi, ImageApi and Network. Each step wraps a
 * definition object in a Kind.Singleton BeanDefinition, turns it into a SingleInstanceFactory
 * through CoreUtils, and queues it for eager creation when the module is flagged for that. The
 * Network binding, built by RepositoryDefinition, needs Gson and the four API clients, and two of
 * those clients need AuthInterceptor, so resolving Network reaches all six other bindings.
 */
package app.di2;

import app.di.core2.CoreUtils;
import app.network.AuthInterceptor;
import app.network.InvoiceCarrierApi;
import app.network.GrowApi;
import app.network.ImageApi;
import app.network.MoneyApi;
import app.network.Network;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import com.google.gson.Gson;
import java.util.List;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.registry.ScopeRegistry;

public final class NetworkModuleDefinition extends Lambda implements Function1 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Module module = (Module)obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        HttpClientDefinition httpClientDefinition = HttpClientDefinition.INSTANCE;
        // These values are shared by all seven bindings; the root scope means one instance per
        // Koin container.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        List kind = CollectionsKt.emptyList();
        // The Gson key is served by HttpClientDefinition and built at most once;
        // RepositoryDefinition and ProductViewModelDefinition both request it by class.
        SingleInstanceFactory beanDefinition = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Gson.class), null, httpClientDefinition, Kind.Singleton, kind), module);
        // When this body runs through NetworkModule2, the module is created with createdAtStart
        // false, so this check fails and each singleton is built lazily on its first lookup.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition);
        }
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        // AuthInterceptor comes from ApiServiceDefinition; GrowServiceDefinition and
        // ImageServiceDefinition both inject this single instance.
        SingleInstanceFactory beanDefinition2 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, apiServiceDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition2);
        }
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        // MoneyApi is provided by RetrofitDefinition.
        SingleInstanceFactory beanDefinition3 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MoneyApi.class), null, retrofitDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition3);
        }
        InvoiceServiceDefinition invoiceServiceDefinition = InvoiceServiceDefinition.INSTANCE;
        // InvoiceCarrierApi uses a client without AuthInterceptor, unlike GrowApi and ImageApi
        // below.
        SingleInstanceFactory beanDefinition4 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(InvoiceCarrierApi.class), null, invoiceServiceDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition4);
        }
        GrowServiceDefinition growServiceDefinition = GrowServiceDefinition.INSTANCE;
        SingleInstanceFactory beanDefinition5 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(GrowApi.class), null, growServiceDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition5);
        }
        ImageServiceDefinition imageServiceDefinition = ImageServiceDefinition.INSTANCE;
        SingleInstanceFactory beanDefinition6 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageApi.class), null, imageServiceDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition6);
        }
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        // Network's five dependencies are looked up only when RepositoryDefinition runs, not at
        // registration, so declaring Network last does not depend on the earlier bindings already
        // existing.
        SingleInstanceFactory beanDefinition7 = CoreUtils.createDefinition(new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Network.class), null, repositoryDefinition, Kind.Singleton, kind), module);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(beanDefinition7);
        }
        // Unit marks the end of the module body.
        return Unit.INSTANCE;
    }
}
