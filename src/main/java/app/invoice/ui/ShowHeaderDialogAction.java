/*
 * Callback that opens the header detail dialog for a tapped header. It records an
 * InvoiceTrackingEvent through the Tracker singleton, stores the header in the dialog's arguments
 * under "ARG_HEADER", and shows the dialog in the fragment's child fragment manager under
 * InvoiceFragment.TAG. Any throwable, such as MissingInstanceException when no tracker instance is
 * set, is rethrown unchanged through sneakyThrow.
 */
package app.invoice.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import errors.MissingInstanceException;

import analytics2.InvoiceTrackingEvent;

import kotlin.jvm.functions.Function1;

import header.CloudInvoiceHeader;

import header.HeaderDetailDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import tracking.Tracker;

public final class ShowHeaderDialogAction extends Lambda<Unit> implements Function1<Object, Unit> {
  public final InvoiceFragment fragment;

  public ShowHeaderDialogAction(InvoiceFragment fragment) {
    // Declares an arity of one, matching the single parameter of invoke.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Object p1) {
    try {
      // A non-header argument fails this cast, and the ClassCastException is rethrown unchanged.
      CloudInvoiceHeader header = (CloudInvoiceHeader)p1;
      if (Tracker.instance == null) {
        throw new MissingInstanceException(null, 1);
      }
      Tracker tracker = Tracker.instance;
      tracker.track(new InvoiceTrackingEvent(0));
      HeaderDetailDialogFragment dialog = new HeaderDetailDialogFragment();
      Bundle bundle = new Bundle();
      // Arguments in a Bundle survive the dialog being recreated by its fragment manager; the
      // header must be Parcelable to go in.
      bundle.putParcelable("ARG_HEADER", header);
      dialog.setArguments(bundle);
      // The child manager ties the dialog's lifecycle to this fragment.
      FragmentManager manager = this.fragment.getChildFragmentManager();
      dialog.show(manager, InvoiceFragment.TAG);
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable escapes as is; the return
    // type only lets the caller write throw.
    throw (T) thrown;
  }
}
