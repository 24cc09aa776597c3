/*
 * Back-press handler whose enabled flag decides whether it takes the press; when it does, it runs
 * the stored callback, and a null callback makes it do nothing.
 */
package app.account;

import host.BackPressHandler;

/**
 * 自訂動作的開關
 */
public final class ToggleCallback implements BackPressHandler {

    /**
     * Not final, so handling can be switched on or off after construction.
     */
    public boolean enabled;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ToggleCallback(boolean enabled, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public boolean shouldHandleBackPress() {
        return this.enabled;
    }

    @Override
    public void handleBackPress() {

        if (callback == null) {
            return;
        }

        callback.invoke();
    }
}
