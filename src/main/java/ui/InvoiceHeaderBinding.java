/*
 * Holds the views of one invoice row: the row's root, an inner layout, the win image, five text
 * views and a plain view. The constructor stores them unchanged.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of view_holder_invoice_header (one invoice row). */
public final class InvoiceHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout vhInvoiceHeaderLayout;

  public final ImageView vhInvoiceHeaderIvWin;

  public final TextView vhInvoiceHeaderTvAmount;

  public final TextView vhInvoiceHeaderTvDate;

  public final TextView vhInvoiceHeaderTvName;

  public final TextView vhInvoiceHeaderTvNumber;

  public final TextView vhInvoiceHeaderTvType;

  public final View vhInvoiceHeaderV;

  /**
   * Five TextView parameters sit side by side, so passing date where amount belongs still
   * compiles; keep the order of the fields.
   */
  public InvoiceHeaderBinding(ConstraintLayout rootView, ConstraintLayout vhInvoiceHeaderLayout,
      ImageView vhInvoiceHeaderIvWin, TextView vhInvoiceHeaderTvAmount, TextView vhInvoiceHeaderTvDate,
      TextView vhInvoiceHeaderTvName, TextView vhInvoiceHeaderTvNumber, TextView vhInvoiceHeaderTvType,
      View vhInvoiceHeaderV) {
    this.rootView = rootView;
    this.vhInvoiceHeaderLayout = vhInvoiceHeaderLayout;
    this.vhInvoiceHeaderIvWin = vhInvoiceHeaderIvWin;
    this.vhInvoiceHeaderTvAmount = vhInvoiceHeaderTvAmount;
    this.vhInvoiceHeaderTvDate = vhInvoiceHeaderTvDate;
    this.vhInvoiceHeaderTvName = vhInvoiceHeaderTvName;
    this.vhInvoiceHeaderTvNumber = vhInvoiceHeaderTvNumber;
    this.vhInvoiceHeaderTvType = vhInvoiceHeaderTvType;
    this.vhInvoiceHeaderV = vhInvoiceHeaderV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
