/*
 * Click handler that passes the header model captured at construction to the callback, so a tap
 * reports the row it was bound to and ignores which view was clicked.
 */
package app.invoice.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import header.CloudInvoiceHeader;

public final class HeaderClickListener implements View.OnClickListener {
  public final Function1 onClickListener;

  public final CloudInvoiceHeader headerModel;

  public HeaderClickListener(Function1 onClickListener, CloudInvoiceHeader headerModel) {
    this.onClickListener = onClickListener;
    this.headerModel = headerModel;
  }

  @Override
  public final void onClick(View it) {
    this.onClickListener.invoke(this.headerModel);
  }
}
