/*
 * Continuation object for the suspending LoginModule.fbLoginRequest, with fields arg0 to arg2 and
 * a label state word alongside the owning module.
 */
package app.login;

import continuations.ContinuationBase;
import continuations.DebugInfo;

import coroutines.Continuation;

@DebugInfo(c = "com.privovio.almevia.module.LoginModule", f = "LoginModule.kt", l = {298, 302, 305}, m = "fbLoginRequest")
public final class FbLoginRequestContinuation extends ContinuationBase {
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public int label;
    public final LoginModule module;

    public FbLoginRequestContinuation(LoginModule loginModule, Continuation<? super FbLoginRequestContinuation> continuation) {
        super((Continuation) continuation);
        module = loginModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        arg2 = obj;
        // Sets the sign bit of label while leaving its lower bits unchanged, then re-enters
        // fbLoginRequest with this object, after the resumed value has been stored in arg2.
        label |= Integer.MIN_VALUE;
        return LoginModule.fbLoginRequest(module, this);
    }
}
