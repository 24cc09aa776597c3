/*
 * Handles the result of the anonymous Firebase sign-in started by the guest button. On success
 * with a current user, it saves the uid through ConfigUseCase and requests an ID token, handing
 * that result to IdTokenListener. On failure it hides the fragment's loading state and posts an
 * error dialog to the UI thread.
 */
package app.login2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.login3.ConfigUseCase;
import runnables.ErrorDialogRunnable;

public final class FirebaseSignInListener implements OnCompleteListener {

    public final FirebaseAuth auth;

    public final ConfigUseCase manager;

    public final RegistryEmailFragment fragment;

    public final AlmeViaMainActivity activity;

    public FirebaseSignInListener(FirebaseAuth firebaseAuth, ConfigUseCase configUseCase, RegistryEmailFragment registryEmailFragment, AlmeViaMainActivity almeViaMainActivity) {
        this.auth = firebaseAuth;
        this.manager = configUseCase;
        this.fragment = registryEmailFragment;
        this.activity = almeViaMainActivity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseUser firebaseUser;
        FirebaseAuth firebaseAuth = auth;
        ConfigUseCase configUseCase = manager;
        RegistryEmailFragment this$0 = fragment;
        AlmeViaMainActivity almeViaMainActivity = activity;
        Intrinsics.checkNotNullParameter(firebaseAuth, "$auth");
        Intrinsics.checkNotNullParameter(configUseCase, "$manager");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "signInTask");
        // A successful task whose current user is null is handled as a failure.
        if (task.isSuccessful() && (firebaseUser = firebaseAuth.getCurrentUser()) != null) {
            String uid = firebaseUser.getUid();
            Intrinsics.checkNotNullExpressionValue(uid, "firebaseUser.uid");
            configUseCase.saveUid(uid);
            // Passing false lets Firebase return a cached token unless it has expired. The host
            // activity may be null and is passed on unchecked.
            firebaseUser.getIdToken(false).addOnCompleteListener(new IdTokenListener(this$0, almeViaMainActivity));
            return;
        }
        this$0.hideLoading();
        Activity activity = this$0.getActivity();
        // A detached fragment has no activity, so no dialog appears, but loading has already been
        // hidden.
        if (activity != null) {
            activity.runOnUiThread(new ErrorDialogRunnable(this$0, 2));
        }
    }
}
