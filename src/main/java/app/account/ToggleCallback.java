package app.account;

import app.callback.Toggle;

/**
 * 自訂動作的開關
 */
public final class ToggleCallback implements Toggle {

    public boolean enabled;
    public final bm.a_2<pl.n_2> callback;

    public ToggleCallback(boolean enabled, bm.a_2<pl.n_2> callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onToggle() {

        // A null callback makes onToggle do nothing. isEnabled still reports the stored flag.
        if (callback == null) {
            return;
        }

        callback.b();
    }
}
