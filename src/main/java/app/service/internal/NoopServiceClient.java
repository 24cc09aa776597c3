/*
 * A client and service connection whose queries return empty or neutral answers: no scopes, no
 * sign-in, minimum version 0, no features and no disconnect reason. requestRemoteService and
 * signOut do nothing. The connect, disconnect, state and binder methods end in throw null, which
 * in Java throws a NullPointerException, so callers get no result from them.
 */
package app.service.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import api.ServiceApi;

import com.google.android.gms.common.api.Scope;

import common.ApiFeature;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

import remote.AccountAccessor;
import remote.RemoteClient;

// Placeholder client whose connection methods always fail.
public final class NoopServiceClient implements ServiceApi.Client, ServiceConnection {
    @Override
    public final void connect(RemoteClient.ProgressCallback callback) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void disconnect(String reason) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final String getServicePackageName() {
        // requireNonNull on null throws a NullPointerException with the message "null reference"
        // before the next line is reached.
        Objects.requireNonNull(null, "null reference");
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> getScopes() {
        // The shared immutable empty set is returned, so callers cannot add scopes to it.
        return Collections.emptySet();
    }

    @Override
    public final void requestRemoteService(AccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final void signOut(RemoteClient.SignOutCallback callback) {
    }

    @Override
    public final int getMinimumServiceVersion() {
        return 0;
    }

    @Override
    public final ApiFeature[] getSupportedFeatures() {
        // A new zero-length array is created on each call.
        return new ApiFeature[0];
    }

    @Override
    public final String getLastDisconnectReason() {
        return null;
    }

    @Override
    public final boolean offersSignIn() {
        return false;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        throw null;
    }
}
