/*
 * Saved state of the suspended getHeaderModelListAndInsert call in InvoiceViewModel. Its public
 * fields keep that function's locals, list references and loop counters across suspension points.
 * On resume, invokeSuspend stores the incoming result, sets the resumed flag in labelBits and
 * calls back into the view model's accessor with this object, so the function continues from where
 * it stopped.
 */
package app.invoice.ui;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import coroutines.Continuation;

@DebugMetadata(c = "com.privovio.shaogaoinvoice.ui.main.invoice.InvoiceViewModel", f = "InvoiceViewModel.kt", l = {159, 161}, m = "getHeaderModelListAndInsert")
public final class HeaderModelListContinuation extends ContinuationImpl {
  public Object rawResult;

  public Object rawState;

  public Object insertedList;

  public Object headerItem;

  public Object savedValue;

  public int count;

  public int limit;

  public int index;

  public Object headerList;

  public int offset;

  public int step;

  public int labelBits;

  public final InvoiceViewModel viewModel;

  public HeaderModelListContinuation(InvoiceViewModel viewModel,
      Continuation<? super HeaderModelListContinuation> completion) {
    super((Continuation) completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.rawResult = result;
    // The sign bit marks the state machine as resumed.
    this.labelBits |= Integer.MIN_VALUE;
    // Passing this continuation lets the view model read the saved fields back, not start over.
    return InvoiceViewModel.access$getHeaderModelListAndInsert(this.viewModel, null, this);
  }
}
