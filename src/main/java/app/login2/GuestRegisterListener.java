/*
 * Handles the completion of a sign-in task for guest registration. When the task's q() check
 * passes and auth.f holds a user, the value from b0() is saved through manager.saveUid. A
 * completion listener is then attached to the task from W(false), and a token read from that task
 * launches GuestLoginCoroutine with the fragment's view lifecycle owner. Every other path calls
 * a0() on the fragment and then showLoginError with ANONYMOUS_REGISTER_FAILED and GUEST_REGISTER.
 */
package app.login2;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseAuth;

import app.login3.ConfigUseCase;

import app.dialog3.LoginApiAction;
import app.dialog3.LoginErrorType;

import qg.d_2;
import qg.i_2;

import ui.o_2;
import ui.p;

public final class GuestRegisterListener implements d_2 {
    public final RegistryCellphoneFragment owner;

    public final FirebaseAuth auth;

    public final ConfigUseCase manager;

    @Override
    public final void a(i_2 signInTask) {
        RegistryCellphoneFragment this$0 = this.owner;
        FirebaseAuth auth = this.auth;
        ConfigUseCase manager = this.manager;
        int defaultValue = RegistryCellphoneFragment.ZERO;
        LoginApiAction action = LoginApiAction.GUEST_REGISTER;
        LoginErrorType error = LoginErrorType.ANONYMOUS_REGISTER_FAILED;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(auth, "$auth");
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(signInTask, "signInTask");
        if (signInTask.q()) {
            o_2 user = auth.f;
            if (user != null) {
                String uid = user.b0();
                Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
                // The uid is saved before the token task starts, so it stays saved even if the
                // token step later fails.
                manager.saveUid(uid);
                i_2<p> idTokenTask = user.W(false);
                Intrinsics.checkNotNullExpressionValue(idTokenTask, "user.getIdToken(false)");
                // The token is read once its task completes, not while it is still pending.
                idTokenTask.addOnCompleteListener(tokenTask -> {
                String token;
                // A null token field takes the same error path as a task whose q() check fails.
                if (tokenTask.q() && (token = ((p) tokenTask.m()).a) != null) {
                    androidx.lifecycle.n_2 lifecycleOwner = this$0.R();
                    Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                    al.k_2.f(uf.bf_2.e(lifecycleOwner), null, 0, new GuestLoginCoroutine(this$0, token, null), 3, null);
                } else {
                    this$0.a0();
                    this$0.showLoginError(error, action);
                }
                });
            } else {
                this$0.a0();
                this$0.showLoginError(error, action);
            }
        } else {
            this$0.a0();
            this$0.showLoginError(error, action);
        }
    }

    public GuestRegisterListener(RegistryCellphoneFragment registryCellphoneFragment, FirebaseAuth auth, ConfigUseCase configUseCase) {
        this.owner = registryCellphoneFragment;
        this.auth = auth;
        this.manager = configUseCase;
    }
}
