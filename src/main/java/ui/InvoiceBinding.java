/*
 * Holds the invoice tab's views, each passed to the public constructor and stored unchanged;
 * nothing is inflated or looked up here. The fields keep the layout's snake_case ids. getRoot
 * returns rootView for code that works with any ViewBinding.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privovio.shaogaoinvoice.custom.DraggableButton;

/** View binding of fragment_invoice (the invoice tab); fields carry the views' ids. */
public final class InvoiceBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * cl_loading is a separate ConstraintLayout from rootView, so toggling it leaves the rest of the
   * tab in place.
   */
  public final ConstraintLayout cl_loading;

  public final Toolbar frag_guide_toolbar;

  public final AppCompatButton frag_invoice_btn_left;

  public final AppCompatButton frag_invoice_btn_right;

  /**
   * Typed as the app's own DraggableButton, so its own methods need no cast.
   */
  public final DraggableButton frag_invoice_iv_draggable;

  public final RecyclerView frag_invoice_rv;

  public final TextView frag_invoice_tv_amount;

  public final TextView frag_invoice_tv_number;

  public final TextView frag_invoice_tv_year_and_month;

  public final View frag_invoice_v1;

  public final View frag_invoice_v2;

  /**
   * Several parameters share a type: three TextViews, two AppCompatButtons, two Views and two
   * ConstraintLayouts. Swapped arguments of the same type still compile, so pass them in the order
   * of the fields.
   */
  public InvoiceBinding(ConstraintLayout rootView, ConstraintLayout cl_loading, Toolbar frag_guide_toolbar,
      AppCompatButton frag_invoice_btn_left, AppCompatButton frag_invoice_btn_right,
      DraggableButton frag_invoice_iv_draggable, RecyclerView frag_invoice_rv, TextView frag_invoice_tv_amount,
      TextView frag_invoice_tv_number, TextView frag_invoice_tv_year_and_month, View frag_invoice_v1,
      View frag_invoice_v2) {
    this.rootView = rootView;
    this.cl_loading = cl_loading;
    this.frag_guide_toolbar = frag_guide_toolbar;
    this.frag_invoice_btn_left = frag_invoice_btn_left;
    this.frag_invoice_btn_right = frag_invoice_btn_right;
    this.frag_invoice_iv_draggable = frag_invoice_iv_draggable;
    this.frag_invoice_rv = frag_invoice_rv;
    this.frag_invoice_tv_amount = frag_invoice_tv_amount;
    this.frag_invoice_tv_number = frag_invoice_tv_number;
    this.frag_invoice_tv_year_and_month = frag_invoice_tv_year_and_month;
    this.frag_invoice_v1 = frag_invoice_v1;
    this.frag_invoice_v2 = frag_invoice_v2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
