/*
 * Returns every invoice together with its details through the DAO's getAllInvoicesWithDetails. The
 * query applies no filter, so any narrowing to winning invoices has to happen in the caller.
 * invoke and create copy only the repository into a fresh instance, and invokeSuspend rethrows a
 * failed resume before querying.
 */
package app.invoice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$findWinInvoiceWithDetails$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FindWinInvoiceWithDetailsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Whatever list the DAO builds, empty or not, is returned unchanged.
        return repository.invoiceDao.getAllInvoicesWithDetails();
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new FindWinInvoiceWithDetailsCoroutine(repository, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public FindWinInvoiceWithDetailsCoroutine(InvoiceRepository repository, Continuation<? super FindWinInvoiceWithDetailsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindWinInvoiceWithDetailsCoroutine(repository, (Continuation) completion);
    }
}
