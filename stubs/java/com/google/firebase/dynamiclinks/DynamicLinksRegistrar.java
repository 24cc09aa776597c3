package com.google.firebase.dynamiclinks;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in part of the Dynamic Links stand-in: hands its instance to FirebaseApp's component
 * registry (listed in the manifest's ComponentDiscoveryService), where the app's Koin definition
 * looks it up.
 */
public final class DynamicLinksRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseDynamicLinks.class).factory(container -> FirebaseDynamicLinks.getInstance()).build());
    }
}
