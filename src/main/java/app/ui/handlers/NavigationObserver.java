/*
 * Observer for two streams, picked by type. Type 0 turns a LoginErrorType into an error
 * SelectionDialogFragment on a VerifyCodeFragment, first passing the fragment's activity to oa_2.h
 * if there is one. Any other type moves MainActivity's bottom navigation to the item for a
 * NavigationTab. A null error type is ignored, while a null MainActivity binding ends in the
 * uninitialized-property exception.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.u_2;
import androidx.lifecycle.v_2;

import app.dialog2.SelectionDialogFragment;
import app.dialog3.LoginErrorType;
import kotlin.jvm.internal.Intrinsics;
import cg.oa_2;
import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.main.MainActivity;
import databinding.ActivityMainBinding;
import navigation.NavigationTab;

public final class NavigationObserver implements v_2 {
    public final int type;
    public final Object target;

    @Override
    public final void a(Object obj) {
        int itemId;
        switch (this.type) {
            case 0:
                VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
                LoginErrorType loginErrorType = (LoginErrorType) obj;
                int fragmentDefault = VerifyCodeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (loginErrorType != null) {
                    u_2 activity = fragment.D();
                    if (activity != null) {
                        oa_2.h(activity, null, 1);
                    }
                    SelectionDialogFragment selectionDialogFragment = new SelectionDialogFragment();
                    Bundle arguments = new Bundle();
                    // The dialog receives the error's numeric code, a false success flag and the
                    // DEFAULT action name as arguments. The fragment is set as its callback before
                    // the dialog is shown.
                    arguments.putInt("almeVia_dialogTypeKey", loginErrorType.code);
                    arguments.putBoolean("almeVia_isSuccessKey", false);
                    arguments.putString("almeVia_apiAction", "DEFAULT");
                    selectionDialogFragment.x0(arguments);
                    selectionDialogFragment.callback = fragment;
                    selectionDialogFragment.showDialog(fragment.L(), "Error_CustomDialog", true);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                NavigationTab tab = (NavigationTab) obj;
                int activityDefault = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityMainBinding binding = mainActivity.binding;
                if (binding != null) {
                    lh.f_2 navigationView = binding.bottomNavigation;
                    // Each known tab maps to its menu item. An unknown tab, or null, matches none
                    // of them and selects the home item, the same as Home.
                    if (Intrinsics.areEqual(tab, NavigationTab.Home.INSTANCE)) {
                        itemId = R.id.navigation_home;
                    } else if (Intrinsics.areEqual(tab, NavigationTab.Guide.INSTANCE)) {
                        itemId = R.id.navigation_guide;
                    } else if (Intrinsics.areEqual(tab, NavigationTab.Scan.INSTANCE)) {
                        itemId = R.id.navigation_scan;
                    } else if (Intrinsics.areEqual(tab, NavigationTab.Invoice.INSTANCE)) {
                        itemId = R.id.navigation_invoice;
                    } else if (Intrinsics.areEqual(tab, NavigationTab.Personal.INSTANCE)) {
                        itemId = R.id.navigation_personal;
                    } else {
                        itemId = R.id.navigation_home;
                    }
                    navigationView.setSelectedItemId(itemId);
                    return;
                }
                // Reached only when binding is null; this call always throws, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    public NavigationObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
