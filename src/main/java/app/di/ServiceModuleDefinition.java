package app.di;

import aaid.AaidProvider;
import aaid.AaidTask;
import kotlin.jvm.internal.Intrinsics;
import app.di.core2.CoreUtils;

public final class ServiceModuleDefinition extends cm.j_2 implements bm.l_2 {
    public static final ServiceModuleDefinition instance = new ServiceModuleDefinition();

    /**
     * Unlike AccountModuleDefinition, entries here go through CoreUtils.createDefinition. They are
     * added to module.c only when module.a is true; otherwise the created definition is dropped.
     */
    @Override
    public Object invoke(Object obj) {
        bq.a_2 module = (bq.a_2) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Registered as AaidTask, but built as an AaidSaver by ServiceProviderCreator.
        xp.a_2<AaidTask> serviceProviderCreatorInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(AaidTask.class), null, ServiceProviderCreator.instance, 1, ql.s_2.z);

        zp.d_2 serviceProviderCreatorDefinition = CoreUtils.createDefinition(serviceProviderCreatorInstance, module);
        if (module.a) {
            module.c.add(serviceProviderCreatorDefinition);
        }

        xp.a_2<AaidProvider> setSingleDefinitionByCreatorInstance =
                new xp.a_2<>(eq.a_2.e, cm.v_2.a(AaidProvider.class), null, ServiceCreator.instance, 1, ql.s_2.z);

        zp.d_2 setSingleDefinitionByCreatorDefinition = CoreUtils.createDefinition(setSingleDefinitionByCreatorInstance, module);
        if (module.a) {
            module.c.add(setSingleDefinitionByCreatorDefinition);
        }

        return pl.n_2.a;
    }

    public ServiceModuleDefinition() {
        super(1);
    }
}
