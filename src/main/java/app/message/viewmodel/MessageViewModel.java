/*
 * Abstract view model contract: subclasses handle a login-module event, restore state from a
 * bundle, and supply success and fallback string resource ids.
 */
package app.message.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.login.LoginModule;

public abstract class MessageViewModel extends ViewModel {
    public abstract void handleEvent(LoginModule module);

    public abstract void restoreState(Bundle bundle);

    public abstract int getSuccessTextRes();

    public abstract int getFallbackTextRes();
}
