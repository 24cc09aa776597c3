/*
 * Runs one action chosen by kind on two objects. The actions complete a sign-in reply, pass
 * cancellation on to a future, report an ad load failure, hand a signal to its handler, feed a
 * record to an upload engine, or read a tracked setting into an AtomicReference and wake a waiter.
 * The plain constructor puts its first argument in second and its second in first, while the
 * marker constructor keeps them in order, so callers must fill the slots each case casts.
 */
package app.service.internal;

import android.util.Log;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import measurement.RecordBundle;
import measurement.SettingsQuery;
import measurement.UploadTask;

import adsconfig.FailureInfo;

import ads.AdLoadCoordinator;
import ads.CancellableFuture;
import ads.Signal;
import ads.SignalHandler;

import common.ConnectionOutcome;

import remote.AccountAccessor;
import remote.AccountResolution;
import remote.RemoteClient;

public final class EventRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object second;
    public final Object first;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Every branch of case 0 ends by shutting down the coordinator's client,
                    // whether sign-in succeeded or failed.
                    SignInCoordinator coordinator = (SignInCoordinator) second;
                    signin.SignInReply reply = (signin.SignInReply) first;
                    ConnectionOutcome outcome = reply.connectionOutcome;
                    // A successful reply still needs the account resolution's own outcome to
                    // succeed.
                    if (outcome.isSuccess()) {
                        AccountResolution resolution = reply.resolution;
                        Objects.requireNonNull(resolution, "null reference");
                        // outcome is reassigned here, so the failure branch below reports the
                        // resolution's outcome and not the reply's.
                        outcome = resolution.connectionOutcome;
                        if (outcome.isSuccess()) {
                            SignInCallback callback = coordinator.callback;
                            AccountAccessor accessor = resolution.getAccountAccessor();
                            Set set = coordinator.scopes;
                            SignInConnection signInConnection = (SignInConnection) callback;
                            Objects.requireNonNull(signInConnection);
                            // The accessor and scopes are stored on the connection; the remote
                            // service is requested now only if sign-in has already started.
                            if (accessor != null && set != null) {
                                signInConnection.signInClient = accessor;
                                signInConnection.pendingSet = set;
                                if (signInConnection.signInStarted) {
                                    signInConnection.client.requestRemoteService(accessor, set);
                                }
                            } else {
                                // A null accessor or scope set is logged and then treated as a
                                // failure with code 4.
                                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                                        new Exception());
                                signInConnection.onConnectionFailed(new ConnectionOutcome(4));
                            }
                        } else {
                            String description = String.valueOf(outcome);
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), new Exception());
                            ((SignInConnection) coordinator.callback).onConnectionFailed(outcome);
                        }
                    } else {
                        ((SignInConnection) coordinator.callback).onConnectionFailed(outcome);
                    }
                    ((RemoteClient) coordinator.client).shutdown();
                    return;
                }
            case 1:
                {
                    CancellableFuture source = (CancellableFuture) first;
                    Future future = (Future) second;
                    // The future is cancelled, with interruption allowed, only when the source was
                    // cancelled; otherwise nothing happens.
                    if (source.isCancelled()) {
                        future.cancel(true);
                    }
                    return;
                }
            case 2:
                {
                    AdLoadCoordinator coordinator = (AdLoadCoordinator) first;
                    FailureInfo failure = (FailureInfo) second;
                    coordinator.session.listener.onFailure(failure);
                    return;
                }
            case 3:
                ((SignalHandler) first).handle((Signal) second);
                return;
            // The engine's prepare runs before each record is processed.
            case 4:
                ((UploadTask) second).engine.prepare();
                ((UploadTask) second).engine.processRecord((RecordBundle) first);
                return;
            default:
                // The setting is read while holding the reference's monitor, and notify in finally
                // wakes one waiter even when the read throws.
                synchronized ((AtomicReference) first) {
                    try {
                        AtomicReference reference = (AtomicReference) first;
                        SettingsQuery query = (SettingsQuery) second;
                        reference.set(query.host.config.getValue(query.host.identity().appId(), measurement.ConfigKeys.TRACKED_SETTING));
                    } finally {
                        ((AtomicReference) first).notify();
                    }
                    return;
                }
        }
    }

    /**
     * value goes to second and other goes to first.
     */
    public EventRunnable(Object value, Object other, int kind) {
        this.kind = kind;
        second = value;
        first = other;
    }

    // Stores the two values in swapped order.
    public EventRunnable(Object value, Object other, int kind, android.support.v4.media.a_2 marker) {
        this.kind = kind;
        first = value;
        second = other;
    }
}
