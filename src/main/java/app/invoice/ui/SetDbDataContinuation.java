/*
 * Saved state for the suspended setDBData call in InvoiceViewModel. On resume, invokeSuspend
 * stores the result, sets the resumed flag in labelBits and re-enters the view model through its
 * accessor, passing this object so the call continues after its suspension point.
 */
package app.invoice.ui;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c = "com.privovio.shaogaoinvoice.ui.main.invoice.InvoiceViewModel", f = "InvoiceViewModel.kt", l = 148, m = "setDBData")
public final class SetDbDataContinuation extends ContinuationImpl {
  public Object rawState;

  public Object result;

  public int labelBits;

  public final InvoiceViewModel viewModel;

  public SetDbDataContinuation(InvoiceViewModel viewModel,
      Continuation<? super SetDbDataContinuation> continuation) {
    super((Continuation) continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the state machine as resumed.
    this.labelBits |= Integer.MIN_VALUE;
    return InvoiceViewModel.access$setDBData(this.viewModel, this);
  }
}
