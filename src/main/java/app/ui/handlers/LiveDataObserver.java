/*
 * Observer for two LiveData streams, picked by type. Type 0 takes VerifyData for a
 * VerifyCodeFragment, first requesting SMS consent when possible and then reconfiguring the
 * fragment. Any other type takes a list for StyleListFragment's adapter. The value arrives through
 * a(Object) and is cast to what the branch expects, so a wrong value type fails with
 * ClassCastException.
 */
package app.ui.handlers;

import androidx.fragment.app.p;
import androidx.fragment.app.u_2;
import androidx.lifecycle.v_2;

import app.banana.ui.StyleAdapter;
import app.banana.ui.StyleListFragment;
import callback.SmsConsentHost;
import kotlin.jvm.internal.Intrinsics;
import data.VerifyData;
import sms.SmsConsent;

import java.util.List;

public final class LiveDataObserver implements v_2 {
    public final int type;
    public final Object target;

    @Override
    public final void a(Object obj) {
        switch (this.type) {
            case 0:
                VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
                VerifyData verifyData = (VerifyData) obj;
                int defaultValue = VerifyCodeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                u_2 activity = fragment.D();
                SmsConsentHost host;
                // Only a host activity that implements SmsConsentHost gets an SMS consent request;
                // otherwise that step is skipped and configuration still runs.
                if (activity instanceof SmsConsentHost) {
                    host = (SmsConsentHost) activity;
                } else {
                    host = null;
                }
                if (host != null) {
                    SmsConsent smsConsent = SmsConsent.INSTANCE;
                    SmsConsent.requestSmsConsent(host);
                }
                int verifyType = verifyData.verifyType;
                // verifyType is passed twice along with the content, while the country code,
                // cellphone, password and title are read back from the fragment's own fields.
                fragment.configure(1, verifyType, verifyType, verifyData.content, fragment.countryCode, fragment.cellphone, fragment.password, fragment.pageTitle);
                return;
            default:
                StyleListFragment styleFragment = (StyleListFragment) this.target;
                List items = (List) obj;
                StyleListFragment instance = StyleListFragment.INSTANCE;
                Intrinsics.checkNotNullParameter(styleFragment, "this$0");
                ((StyleAdapter) styleFragment.adapterLazy.getValue()).setItems(items);
                return;
        }
    }

    public LiveDataObserver(p fragment, int type) {
        this.type = type;
        this.target = fragment;
    }
}
