package app.invoice.ui;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.privovio.shaogaoinvoice.ui.start.StartActivity;

import app.notification.IntentExtras;

/**
 * Positive button of the password-invalid dialog. It logs the user out and reopens the start
 * screen.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
  public final InvoiceViewModel viewModel;

  public final InvoiceFragment fragment;

  public LogoutClickListener(InvoiceViewModel viewModel, InvoiceFragment fragment) {
    this.viewModel = viewModel;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface it, int which) {
    InvoiceViewModel viewModel = this.viewModel;
    Fragment fragment = this.fragment;
    // Clears the account and carrier data before leaving the screen.
    viewModel.logout();
    // The launch arguments mark this start as coming from a logout.
    Intent intent = StartActivity.createIntent(fragment.requireContext(), IntentExtras.TargetType.AFTER_LOGOUT);
    // Start in a new task and clear the existing back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    fragment.startActivity(intent);
  }
}
