/*
 * Gives Firebase one FirebaseInstanceIdInternal component, an FcmTokenStandIn built from the app's
 * Context.
 */
package stubs.fcm;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

/** Registers FcmTokenStandIn with Firebase (named in the manifest's ComponentDiscoveryService). */
public final class FcmTokenStandInRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new FcmTokenStandIn(container.get(Context.class)))
                .build());
    }
}
