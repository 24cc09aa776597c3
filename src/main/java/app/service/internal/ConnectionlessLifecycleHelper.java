/*
 * Ties a set of pending keys to an ApiManager through the host's lifecycle. On start and on resume
 * it registers itself with the manager if any keys are pending. On stop it detaches itself as the
 * manager's active helper and clears the manager's helper keys. The constructor adds it to the
 * host under a fixed tag.
 */
package app.service.internal;

import collection.KeySet;

import common.AvailabilityChecker;

import java.util.Objects;

public final class ConnectionlessLifecycleHelper extends LifecycleHelper {
    public final KeySet pendingKeys;
    public final ApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleHost host, ApiManager manager, AvailabilityChecker availability) {
        super(host, availability);
        this.pendingKeys = new KeySet(0);
        this.manager = manager;
        host.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onStart() {
        this.started = true;
        // An empty key set leaves the manager untouched; only started changes.
        if (!this.pendingKeys.isEmpty()) {
            this.manager.registerHelper(this);
        }
    }

    @Override
    public final void onResume() {
        if (!this.pendingKeys.isEmpty()) {
            this.manager.registerHelper(this);
        }
    }

    @Override
    public final void onStop() {
        this.started = false;
        ApiManager manager = this.manager;
        Objects.requireNonNull(manager);
        // The check and the clearing happen under ApiManager.LOCK, so a helper that is no longer
        // the active one leaves the manager's keys alone.
        synchronized (ApiManager.LOCK) {
            if (manager.activeHelper == this) {
                manager.activeHelper = null;
                manager.helperKeys.clear();
            }
        }
    }
}
