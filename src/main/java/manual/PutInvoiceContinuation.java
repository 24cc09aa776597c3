/*
 * Holds the suspended state of the view model's invoice query coroutine: saved locals, the resume
 * result and the state label. When resumed, it stores the result, marks the label and re-enters
 * queryInvoice, passing itself and null or zero for the other arguments.
 */
package manual;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.privovio.shaogaoinvoice.ui.main.enter.manual.ManualViewModel", f = "ManualViewModel.kt", l = {65, 93}, m = "putInvoice")
public final class PutInvoiceContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long amount;
    public Object result;
    public int label;
    public final ManualViewModel viewModel;


    @SuppressWarnings({"unchecked", "rawtypes"})
    public PutInvoiceContinuation(ManualViewModel manualViewModel, Continuation<? super PutInvoiceContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = manualViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it in leaves the lower label bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryInvoice(null, null, null, 0L, this);
    }
}
