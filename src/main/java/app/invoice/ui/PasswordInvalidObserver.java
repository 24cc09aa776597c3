package app.invoice.ui;

import androidx.lifecycle.v_2;

import com.privovio.shaogaoinvoice.R;

import app.login2.DialogClickListener;

/**
 * On every emission, shows a dialog saying the stored password is invalid. The emitted value
 * itself is ignored.
 */
public final class PasswordInvalidObserver implements v_2 {
  public final InvoiceFragment fragment;

  public final InvoiceViewModel viewModel;

  public PasswordInvalidObserver(InvoiceFragment fragment, InvoiceViewModel viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void a(Object it) {
    InvoiceFragment fragment = this.fragment;
    InvoiceViewModel viewModel = this.viewModel;
    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(fragment.u0());
    builder.a.k = true;
    builder.e(R.string.password_invalid_title);
    builder.b(R.string.password_invalid_msg);
    // Only this button logs out. The negative button passes DialogClickListener.CANCEL instead.
    builder.d(R.string.logout_now, new LogoutClickListener(viewModel, fragment));
    builder.c(R.string.next_time, DialogClickListener.CANCEL);
    builder.f();
  }
}
