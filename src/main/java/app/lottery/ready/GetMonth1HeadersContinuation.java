/*
 * Holds the suspended state of LotteryViewModel.getMonth1CloudInvoiceHeaders. When g receives a
 * value, it stores it in result and calls that method again, passing this object back so the
 * method can read result, label and savedState.
 */
package app.lottery.ready;

import tl.d_2;

import vl.c_2;
import vl.e_2;

@e_2(c = "com.privovio.shaogaoinvoice.ui.main.lottery.ready.LotteryViewModel", f = "LotteryViewModel.kt", l = 73, m = "getMonth1CloudInvoiceHeaders")
public final class GetMonth1HeadersContinuation extends c_2 {

	public final LotteryViewModel viewModel;

	public GetMonth1HeadersContinuation(LotteryViewModel viewModel,
								 d_2<? super GetMonth1HeadersContinuation> continuation) {
		super((d_2) continuation);
		this.viewModel = viewModel;
	}

	public Object savedState;
	public Object result;
	public int label;

	@Override
	public final Object g(Object o) {
		result = o;
		// OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay as
		// they were.
		label |= Integer.MIN_VALUE;
		return LotteryViewModel.getMonth1CloudInvoiceHeaders(viewModel, this);
	}
}
