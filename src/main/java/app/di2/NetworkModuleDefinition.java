package app.di2;

import app.di.core2.CoreUtils;
import app.network.AuthInterceptor;
import app.network.InvoiceCarrierApi;
import app.network.GrowApi;
import app.network.ImageApi;
import app.network.MoneyApi;
import app.network.Network;
import bm.l_2;
import bq.a_2;
import kotlin.jvm.internal.Intrinsics;
import cm.j_2;
import cm.v_2;
import dq.b_2;
import hk.Gson;
import ql.s_2;
import zp.d_2;

/**
 * Module body for networkModule. It binds Gson, AuthInterceptor, four API services and Network,
 * all with the same qualifier and kind.
 */
public final class NetworkModuleDefinition extends j_2 implements l_2 {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        a_2 module = (a_2)obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Go by the bound type: HttpClientDefinition provides Gson, ApiServiceDefinition provides
        // AuthInterceptor, and RetrofitDefinition provides MoneyApi.
        HttpClientDefinition httpClientDefinition = HttpClientDefinition.INSTANCE;
        b_2 qualifier = eq.a_2.e;
        s_2 kind = s_2.z;
        d_2 beanDefinition = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(Gson.class), null, httpClientDefinition, 1, kind), module);
        // A definition reaches module.c only when module.a is set. The feature module uses
        // declareDefinition instead and has no such check.
        if (module.a) {
            module.c.add(beanDefinition);
        }
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        d_2 beanDefinition2 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(AuthInterceptor.class), null, apiServiceDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition2);
        }
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        d_2 beanDefinition3 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(MoneyApi.class), null, retrofitDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition3);
        }
        InvoiceServiceDefinition invoiceServiceDefinition = InvoiceServiceDefinition.INSTANCE;
        // InvoiceCarrierApi uses the unauthorized client. GrowApi and ImageApi below use
        // AuthInterceptor, so that binding must stay.
        d_2 beanDefinition4 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(InvoiceCarrierApi.class), null, invoiceServiceDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition4);
        }
        GrowServiceDefinition growServiceDefinition = GrowServiceDefinition.INSTANCE;
        d_2 beanDefinition5 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(GrowApi.class), null, growServiceDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition5);
        }
        ImageServiceDefinition imageServiceDefinition = ImageServiceDefinition.INSTANCE;
        d_2 beanDefinition6 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(ImageApi.class), null, imageServiceDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition6);
        }
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        // Network needs the Gson binding and the four API bindings above. Removing or retyping any
        // of them breaks this one.
        d_2 beanDefinition7 = CoreUtils.createDefinition(new xp.a_2<>(qualifier, v_2.a(Network.class), null, repositoryDefinition, 1, kind), module);
        if (module.a) {
            module.c.add(beanDefinition7);
        }
        return pl.n_2.a;
    }
}
