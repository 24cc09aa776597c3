package app.invoice.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import errors.MissingInstanceException;

import analytics2.InvoiceTrackingEvent;

import functions.Function1;

import header.CloudInvoiceHeader;

import headerdetail.HeaderDetailDialogFragment;

import lambdas.Lambda;

import responses.EmptyResponse;

import tracking.Tracker;

/**
 * Runs with a tapped header. It records a tracking event, then opens the header detail dialog for
 * that header.
 */
public final class ShowHeaderDialogAction extends Lambda implements Function1 {
  public final InvoiceFragment fragment;

  public ShowHeaderDialogAction(InvoiceFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object p1) {
    try {
      CloudInvoiceHeader header = (CloudInvoiceHeader)p1;
      // The tracker must be set up before any header is tapped, or this throws.
      if (Tracker.instance == null) {
        throw new MissingInstanceException(null, 1);
      }
      Tracker tracker = Tracker.instance;
      tracker.track(new InvoiceTrackingEvent(0));
      HeaderDetailDialogFragment dialog = new HeaderDetailDialogFragment();
      Bundle bundle = new Bundle();
      // The header is handed over in the arguments bundle under ARG_HEADER.
      bundle.putParcelable("ARG_HEADER", header);
      dialog.x0(bundle);
      FragmentManager manager = this.fragment.E();
      dialog.G0(manager, InvoiceFragment.TAG);
      return EmptyResponse.INSTANCE;
    } catch (Throwable thrown) {
      // Any failure, checked or not, is rethrown unchanged, not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
