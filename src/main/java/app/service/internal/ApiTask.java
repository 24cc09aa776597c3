/*
 * Describes one task that runs against a client and completes a TaskSource. It carries the
 * features the task needs, whether missing features should be resolved automatically, and a
 * feature version. The nested builder collects the method and these settings and produces an
 * ApiTaskImpl.
 */
package app.service.internal;

import android.os.RemoteException;

import api.ServiceApi;

import common.ApiFeature;

import tasks.TaskSource;

public abstract class ApiTask<A extends ServiceApi.BaseClient, ResultT> {
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int featureVersion;

    public ApiTask(ApiFeature[] featureArray, boolean autoResolve, int version) {
        this.features = featureArray;
        boolean resolve = false;
        // autoResolve is kept only when a feature array is given: (null, true) stores false, while
        // (features, true) stores true.
        if (featureArray != null && autoResolve) {
            resolve = true;
        }
        this.autoResolve = resolve;
        this.featureVersion = version;
    }

    public abstract void execute(A client, TaskSource<ResultT> completion) throws RemoteException;

    public static class ApiTaskBuilder<A extends ServiceApi.BaseClient, ResultT> {
        public Consumer method;
        public ApiFeature[] features;
        /**
         * Unless changed, built tasks auto-resolve and use feature version 0.
         */
        public boolean autoResolve = true;
        public int featureVersion = 0;

        public ApiTask<A, ResultT> build() {
            boolean hasMethod = false;
            if (this.method != null) {
                hasMethod = true;
            }
            remote.Checks.checkArgument(hasMethod, "execute parameter required");
            // build throws through checkArgument if no method was set. The builder itself is
            // passed, so the task reads builder.method each time it executes.
            return new ApiTaskImpl(this, this.features, this.autoResolve, this.featureVersion);
        }
    }
}
