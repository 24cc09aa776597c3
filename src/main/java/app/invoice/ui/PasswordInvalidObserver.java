/*
 * Observer that shows a cancelable alert on every change, whatever the value, saying the saved
 * password is invalid. The positive button runs LogoutClickListener, which logs out and restarts
 * at StartActivity; the negative button only closes the dialog.
 */
package app.invoice.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.privovio.shaogaoinvoice.R;

import app.login2.DialogClickListener;

public final class PasswordInvalidObserver implements Observer<Object> {
  public final InvoiceFragment fragment;

  public final InvoiceViewModel viewModel;

  public PasswordInvalidObserver(InvoiceFragment fragment, InvoiceViewModel viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object it) {
    InvoiceFragment fragment = this.fragment;
    InvoiceViewModel viewModel = this.viewModel;
    // requireContext throws IllegalStateException if the fragment is no longer attached when the
    // change arrives.
    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
    // Back or a tap outside closes the alert without logging out.
    builder.setCancelable(true);
    builder.setTitle(R.string.password_invalid_title);
    builder.setMessage(R.string.password_invalid_msg);
    // Only this button logs out. The negative button passes DialogClickListener.DISMISS instead.
    builder.setPositiveButton(R.string.logout_now, new LogoutClickListener(viewModel, fragment));
    builder.setNegativeButton(R.string.next_time, DialogClickListener.DISMISS);
    builder.show();
  }
}
