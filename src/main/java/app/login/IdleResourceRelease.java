/*
 * Zero-argument action that marks the module's current idleResource TaskBuilder as mainThread and,
 * when its engine is set, notifies that engine as an IdleListener through onIdle.
 */
package app.login;

import app.task.TaskBuilder;

import core.EmptyResponse;

import functions.Action0;

import idling.IdleListener;

import runtime.LambdaBase;

public final class IdleResourceRelease extends LambdaBase implements Action0 {
    public final LoginModule module;

    public IdleResourceRelease(LoginModule loginModule) {
        super(0);
        module = loginModule;
    }

    @Override
    public Object invoke() {
        // Relies on IdleResourceInit having stored a builder first; a null idleResource throws
        // NullPointerException here.
        TaskBuilder taskBuilder = module.idleResource;
        taskBuilder.mainThread = true;
        IdleListener listener = (IdleListener) taskBuilder.engine;
        if (listener != null) listener.onIdle();

        return EmptyResponse.INSTANCE;
    }
}
