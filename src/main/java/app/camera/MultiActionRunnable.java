/*
 * Runnable whose kind selects one of several unrelated deferred actions: cancelling a future,
 * replaying a stored call, showing a view or sizing a spinner in two registration fragments, or
 * fetching an app-indexing setting for an application id. Each branch casts the single target to
 * the type it needs. Kinds with no case of their own, including 1, run the default branch.
 */
package app.camera;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.RegistryCellphoneFragment;
import app.login2.RegistryEmailFragment;
import login.ui.AccountSetupBinding;
import login.ui.DecoderBinding;
import login.ui.RegistryCellphoneBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final /* synthetic */ class MultiActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        int i = this.kind;
        ViewGroup viewGroup = null;
        Spinner spinner = null;
        switch (i) {
            case 0:
                ((xh.a_2) target).cancel(true);
                return;
            case 2:
                g2.a0_2 query = (g2.a0_2) target;
                // Calls the query's stored callback with its two stored values.
                query.z.a(query.A, query.B);
                return;
            case 3:
                RegistryEmailFragment registryEmailFragment = (RegistryEmailFragment) target;
                int i2 = RegistryEmailFragment.noFlags;
                Intrinsics.checkNotNullParameter(registryEmailFragment, "this$0");
                AccountSetupBinding accountSetupBinding = registryEmailFragment.binding;
                DecoderBinding decoder;
                // A null anywhere from the binding through the decoder to its field leaves
                // viewGroup null, so the branch ends with no effect.
                if (!(accountSetupBinding == null || (decoder = accountSetupBinding.decoder) == null)) {
                    viewGroup = (ConstraintLayout) decoder.field;
                }
                if (viewGroup != null) {
                    // 0 is View.VISIBLE, so the field is shown.
                    viewGroup.setVisibility(0);
                    return;
                }
                return;
            case 4:
                RegistryCellphoneFragment registryCellphoneFragment = (RegistryCellphoneFragment) target;
                int i3 = RegistryCellphoneFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(registryCellphoneFragment, "this$0");
                RegistryCellphoneBinding registryCellphoneBinding = registryCellphoneFragment.binding;
                Spinner currentSpinner;
                // The selected item's view is read only when the binding and the spinner both
                // exist; getSelectedView returns null while nothing is selected.
                View selectedView = (registryCellphoneBinding == null || (currentSpinner = registryCellphoneBinding.spinner) == null) ? null : currentSpinner.getSelectedView();
                ViewGroup.LayoutParams layoutParams = selectedView != null ? selectedView.getLayoutParams() : null;
                if (layoutParams != null) {
                    RegistryCellphoneBinding registryCellphoneBinding2 = registryCellphoneFragment.binding;
                    if (registryCellphoneBinding2 == null) {
                        return;
                    }
                    if (registryCellphoneBinding2.spinner == null) {
                        return;
                    }
                    // The selected item takes the spinner's width, so a 320-pixel spinner gives a
                    // 320-pixel item; if the binding or spinner went null between reads, the
                    // branch returns before the drop-down is touched.
                    layoutParams.width = registryCellphoneBinding2.spinner.getWidth();
                }
                RegistryCellphoneBinding registryCellphoneBinding3 = registryCellphoneFragment.binding;
                if (registryCellphoneBinding3 != null) {
                    spinner = registryCellphoneBinding3.spinner;
                    // viewGroup and spinner become the same object, and viewGroup serves only as
                    // the null check below.
                    viewGroup = spinner;
                }
                if (viewGroup != null && registryCellphoneBinding3 != null && registryCellphoneBinding3.spinner != null) {
                    // The drop-down list gets the spinner's current width so that it lines up with
                    // the closed spinner.
                    spinner.setDropDownWidth(registryCellphoneBinding3.spinner.getWidth());
                    return;
                }
                return;
            default:
                // Default branch: asks a remote endpoint whether app indexing is enabled for
                // applicationId and records the answer in static state.
                String applicationId = (String) target;
                wc.c_2 indexing = wc.c_2.a;
                String falseFlag = "0";
                // Skipped when md.a_2.b reports true, and any Throwable inside goes to md.a_2.a
                // instead of leaving run.
                if (!md.a_2.b(wc.c_2.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        sc.y_2 sdk = sc.y_2.a;
                        hd.a_2 identifiers = hd.a_2.c(sc.y_2.a());
                        // extinfo holds five entries in a fixed order: device model, the
                        // identifier from hd.a_2, a constant "0", a "1" or "0" flag, and the
                        // locale; missing values become empty strings, so no position ever shifts.
                        JSONArray extInfo = new JSONArray();
                        String model = Build.MODEL;
                        extInfo.put(model == null ? "" : model);
                        if ((identifiers == null ? null : identifiers.b()) != null) {
                            extInfo.put(identifiers.b());
                        } else {
                            extInfo.put("");
                        }
                        extInfo.put("0");
                        extInfo.put(bd.f_2.c() ? "1" : falseFlag);
                        Locale locale = hd.e0_2.v();
                        // Falls back to the device's default locale when hd.e0_2.v() gives none.
                        if (locale == null) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        }
                        // Joins language and country with an underscore, so English in the United
                        // States gives "en_US".
                        extInfo.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfoString = extInfo.toString();
                        Intrinsics.checkNotNullExpressionValue(extInfoString, "extInfoArray.toString()");
                        bundle.putString("device_session_id", wc.c_2.b());
                        bundle.putString("extinfo", extInfoString);
                        sc.b0_2.c_2 requests = sc.b0_2.j;
                        // For applicationId "12345" the path is "12345/app_indexing_session".
                        String path = String.format(Locale.US, "%s/app_indexing_session",
                                Arrays.copyOf(new Object[]{applicationId}, 1));
                        Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(locale, format, *args)");
                        JSONObject response = requests.j(null, path, bundle, null).c().b;
                        AtomicBoolean enabled = wc.c_2.g;
                        // A null body counts as disabled, as does a missing or false
                        // is_app_indexing_enabled key.
                        enabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        // When disabled, the stored wc.c_2.e is cleared; when enabled, the
                        // registered listener, if any, is notified.
                        if (!enabled.get()) {
                            wc.c_2.e = null;
                        } else {
                            wc.g_2 listener = wc.c_2.d;
                            if (listener != null) {
                                listener.c();
                            }
                        }
                        // Reset only after a full run; if anything above throws, the catch leaves
                        // h unchanged.
                        wc.c_2.h = false;
                    } catch (Throwable error) {
                        md.a_2.a(error, wc.c_2.class);
                    }
                }
                return;
        }
    }
}
