/*
 * Zero-argument action that gives LoginModule a fresh TaskBuilder in its idleResource field,
 * replacing any earlier one, and returns EmptyResponse.INSTANCE. IdleResourceRelease later reads
 * that same field.
 */
package app.login;

import app.task.TaskBuilder;

import core.EmptyResponse;

import functions.Action0;

import java.util.Objects;

import runtime.LambdaBase;

public final class IdleResourceInit extends LambdaBase implements Action0 {
    public final LoginModule module;

    public IdleResourceInit(LoginModule loginModule) {
        super(0);
        this.module = loginModule;
    }

    @Override
    public Object invoke() {
        LoginModule loginModule = this.module;
        TaskBuilder taskBuilder = new TaskBuilder();
        Objects.requireNonNull(loginModule);
        loginModule.idleResource = taskBuilder;
        return EmptyResponse.INSTANCE;
    }
}
