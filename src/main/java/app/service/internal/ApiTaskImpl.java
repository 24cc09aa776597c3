/*
 * An ApiTask whose execute passes the client and completion to the builder's current method,
 * reading the builder field on every call.
 */
package app.service.internal;

import api.ServiceApi;

import common.ApiFeature;

import tasks.TaskSource;

public final class ApiTaskImpl extends ApiTask {
    public final ApiTask.ApiTaskBuilder builder;

    @Override
    public final void execute(ServiceApi.BaseClient client, TaskSource completion) {
        this.builder.method.accept(client, completion);
    }

    public ApiTaskImpl(ApiTask.ApiTaskBuilder builder, ApiFeature[] features, boolean autoResolve, int version) {
        super(features, autoResolve, version);
        this.builder = builder;
    }
}
