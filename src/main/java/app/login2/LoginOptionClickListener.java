/*
 * A click listener shared by two screens, where the type code again picks the target's class. Type
 * 0 sends a hosting AlmeViaMainActivity from the registry email screen to the cellphone
 * registration page. Any other code starts FbLoginActivity through the login activity's result
 * launcher.
 */
package app.login2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import com.privovio.almevia.view.base.AlmeViaMainActivity;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.privovio.shaogaoinvoice.ui.login.social.FbLoginActivity;

import java.util.ArrayList;

import app.dialog3.LoginPage;

public final class LoginOptionClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    /**
     * The target is cast per type in onClick, and a mismatched pair throws ClassCastException
     * there.
     */
    public LoginOptionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                RegistryEmailFragment this$0 = (RegistryEmailFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // parameter lists built from an empty list; the results are unused
                Iterable emptyList = EmptyList.INSTANCE;
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(emptyList, 10));
                // True whenever the parent fragment manager's back stack has at least one entry.
                // For example, one entry gives true and none gives false. The value becomes
                // showPage's second argument.
                boolean z = this$0.getParentFragmentManager().getBackStackEntryCount() != 0;
                FragmentActivity activity = this$0.getActivity();
                AlmeViaMainActivity almeViaMainActivity = activity instanceof AlmeViaMainActivity ? (AlmeViaMainActivity) activity : null;
                if (almeViaMainActivity != null) {
                    // Nothing happens when the host is not AlmeViaMainActivity.
                    almeViaMainActivity.showPage(LoginPage.REGISTRY_CELLPHONE, z);
                }
                return;
            }
            default: {
                LoginActivity this$02 = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Passing null as the options launches FbLoginActivity with no
                // ActivityOptionsCompat.
                this$02.activityLauncher.launch(new Intent(this$02, FbLoginActivity.class), null);
                return;
            }
        }
    }
}
