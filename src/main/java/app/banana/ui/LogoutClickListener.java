/*
 * Dialog button handler for logout: it resets user data through the view model's use case, then
 * starts StartActivity with the AFTER_LOGOUT target from the fragment's context.
 */
package app.banana.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.notification.IntentExtras;

import com.privovio.shaogaoinvoice.ui.start.StartActivity;

public final class LogoutClickListener implements DialogInterface.OnClickListener {

    public final GrowthViewModel binding;
    public final GrowthFragment fragment;

    public LogoutClickListener(GrowthViewModel growthViewModel, GrowthFragment fragment) {
        this.binding = growthViewModel;
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        GrowthViewModel binding = this.binding;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Both fields are checked when the button is pressed, not when the listener is created.
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The member's login and data are cleared before the restart.
        binding.userUseCase.resetUserData();

        Intent intent = StartActivity.createIntent(fragment.requireContext(), IntentExtras.TargetType.AFTER_LOGOUT);
        // NEW_TASK with CLEAR_TASK finishes every activity in the existing task first, so back
        // cannot lead to screens opened before the logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
    }


}
