/*
 * Scroll listener that asks the fragment's view model for the selected month's cloud invoice
 * headers each time the list stops moving at its end. A fetch fires once for each idle event at
 * the bottom, not during a fling.
 */
package app.invoice.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class InvoiceScrollListener extends RecyclerView.OnScrollListener {
  public final RecyclerView recyclerView;

  public final InvoiceFragment fragment;

  public InvoiceScrollListener(RecyclerView recyclerView, InvoiceFragment fragment) {
    this.recyclerView = recyclerView;
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView view, int newState) {
    // The list reached its bottom and is idle.
    if (!this.recyclerView.canScrollVertically(1) && newState == 0) {
      this.fragment.getViewModel().getSelectMonthCloudInvoiceHeaders();
    }
  }
}
