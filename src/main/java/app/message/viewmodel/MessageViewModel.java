package app.message.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.g0_2;

import app.login.LoginModule;

/**
 * Message screen model; subclasses supply success and fallback texts as string resource ids.
 */
public abstract class MessageViewModel extends g0_2 {
    public abstract void handleEvent(LoginModule module);

    public abstract void restoreState(Bundle bundle);

    public abstract int getSuccessTextRes();

    public abstract int getFallbackTextRes();
}
