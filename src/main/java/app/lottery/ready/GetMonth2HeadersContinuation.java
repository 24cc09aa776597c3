/*
 * Carries the suspended state of LotteryViewModel.getMonth2CloudInvoiceHeaders. Each call to g
 * saves its argument in result and re-enters that method with this object, which exposes result,
 * label and savedState.
 */
package app.lottery.ready;

import tl.d_2;

import vl.c_2;
import vl.e_2;

@e_2(c = "com.privovio.shaogaoinvoice.ui.main.lottery.ready.LotteryViewModel", f = "LotteryViewModel.kt", l = 104, m = "getMonth2CloudInvoiceHeaders")
public final class GetMonth2HeadersContinuation extends c_2 {

	public final LotteryViewModel viewModel;

	public GetMonth2HeadersContinuation(LotteryViewModel viewModel,
								 d_2<? super GetMonth2HeadersContinuation> continuation) {
		super((d_2) continuation);
		this.viewModel = viewModel;
	}

	public Object savedState;
	public Object result;
	public int label;

	@Override
	public final Object g(Object o) {
		result = o;
		// Only the sign bit is added here; any step value held in the lower bits of label is
		// unchanged.
		label |= Integer.MIN_VALUE;
		return LotteryViewModel.getMonth2CloudInvoiceHeaders(viewModel, this);
	}
}
