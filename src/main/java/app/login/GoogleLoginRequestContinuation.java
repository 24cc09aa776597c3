/*
 * Continuation object for the suspending LoginModule.loginWithGoogleRequest, holding a label state
 * word and fields arg0 to arg2 alongside the owning module.
 */
package app.login;

import continuations.ContinuationBase;
import continuations.DebugInfo;

import coroutines.Continuation;

@DebugInfo(c = "com.privovio.almevia.module.LoginModule", f = "LoginModule.kt", l = {353, 357, 360}, m = "loginWithGoogleRequest")
public final class GoogleLoginRequestContinuation extends ContinuationBase {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int label;
    public final LoginModule module;

    public GoogleLoginRequestContinuation(LoginModule loginModule, Continuation<? super GoogleLoginRequestContinuation> continuation) {
        super((Continuation) continuation);
        module = loginModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        arg2 = obj;
        // The sign bit of label is set and its lower bits are kept. loginWithGoogleRequest is then
        // re-entered with a null second argument and this object, after the resumed value has been
        // saved in arg2.
        label |= Integer.MIN_VALUE;
        return LoginModule.loginWithGoogleRequest(module, null, this);
    }
}
