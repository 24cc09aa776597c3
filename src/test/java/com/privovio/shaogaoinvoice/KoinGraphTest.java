package com.privovio.shaogaoinvoice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.parameter.ParametersHolderKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Resolves every definition of the graph the Application's startKoin loads, with made-up
 * parameters where a definition takes some, so a key that no definition or consumer agrees on
 * fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {

    /**
     * Made-up arguments of the definitions that take parameters, by the class they build (the verify
     * page's app.ui.handlers.VerifyViewModel takes its VerifyInfo once that module is in the build).
     */
    private static final Map<String, Object[]> PARAMETERS = new HashMap<>();

    @Test
    public void everyDefinitionOfTheApplicationsGraphResolves() {
        com.privovio.shaogaoinvoice.push.PushTestHost.INSTANCE.startProviders();
        Koin koin = GlobalContext.INSTANCE.get();
        PARAMETERS.put("app.login.provider.LoginDataSource", new Object[] {Robolectric.buildActivity(Activity.class).get()});
        PARAMETERS.put("app.ui.handlers.VerifyViewModel", new Object[] {new login.VerifyCodeInfo(100, 100)});
        for (InstanceFactory<?> factory : new LinkedHashSet<>(koin.getInstanceRegistry().getInstances().values())) {
            BeanDefinition<?> definition = factory.getBeanDefinition();
            Class<?> type = JvmClassMappingKt.getJavaClass(definition.getPrimaryType());
            Object[] arguments = PARAMETERS.getOrDefault(type.getName(), new Object[0]);
            Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(),
                    () -> ParametersHolderKt.parametersOf(arguments));
            assertNotNull(definition.toString(), instance);
            assertTrue(definition.toString(), type.isInstance(instance));
        }
    }
}
