/*
 * One Observer class serves two screens, and the type code given at construction decides how the
 * target and each new value are cast. Type 0 treats the value as a TokenResult for the registry
 * email fragment. Every other code treats it as a list that replaces the style adapter's data in
 * StyleActivity.
 */
package app.login2;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.privovio.shaogaoinvoice.ui.main.home.style.StyleActivity;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import app.login.state.TokenResult;
import app.carrier.style.CarrierStyleAdapter;

public final class LiveDataObserver implements Observer {

    /**
     * Any value other than 0 selects the StyleActivity path. A code that does not match the
     * target's class throws ClassCastException on the first update.
     */
    public final int type;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                RegistryEmailFragment this$0 = (RegistryEmailFragment) target;
                TokenResult tokenResult = (TokenResult) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (tokenResult instanceof TokenResult.Success) {
                    // Both outcomes run in the fragment's own lifecycle scope rather than its
                    // view's, so they are cancelled only when the fragment itself is destroyed.
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new LoginSuccessContinuation(this$0, tokenResult, null), 3, null);
                } else if (tokenResult instanceof TokenResult.Failure) {
                    BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(this$0), null, null, new LoginFailureContinuation(tokenResult, this$0, null), 3, null);
                }
                // Any other TokenResult subtype, and a null value, are ignored.
                return;
            }
            default: {
                StyleActivity this$02 = (StyleActivity) target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The adapter is created on first access through the lazy holder, then given the
                // whole list through setList.
                CarrierStyleAdapter carrierStyleAdapter = (CarrierStyleAdapter) this$02.adapterLazy.getValue();
                carrierStyleAdapter.setList(list);
                return;
            }
        }
    }
}
