/*
 * Continues the guest sign-in once Firebase has produced the user's ID token. A successful task
 * with a usable token launches LoginWithTokenContinuation with the host activity and the token.
 * Any other outcome hides loading and shows the same error dialog that FirebaseSignInListener
 * uses.
 */
package app.login2;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import runnables.ErrorDialogRunnable;
import kotlin.text.StringsKt;

public final class IdTokenListener implements OnCompleteListener {

    public final RegistryEmailFragment fragment;

    public final AlmeViaMainActivity activity;

    public IdTokenListener(RegistryEmailFragment fragment, AlmeViaMainActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {

        RegistryEmailFragment this$0 = fragment;
        AlmeViaMainActivity almeViaMainActivity = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "idTokenTask");
        if (task.isSuccessful()) {
            String idToken = ((GetTokenResult) task.getResult()).getToken();
            boolean z = true;
            // A null, empty or whitespace-only token is treated the same as an unsuccessful task.
            if (idToken == null || StringsKt.isBlank(idToken)) {
                z = false;
            }
            if (z) {
                // getViewLifecycleOwner throws if the fragment has no view at this moment.
                LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The coroutine is bound to the view's lifecycle and is cancelled when the view is
                // destroyed. Its context and start mode stay at their defaults.
                BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new LoginWithTokenContinuation(almeViaMainActivity, idToken, null), 3, null);
                return;
            }
        }
        this$0.hideLoading();
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ErrorDialogRunnable(this$0, 2));
        }
    }
}
