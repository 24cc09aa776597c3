/*
 * Finds an invoice whose number and creation time both match, run by
 * InvoiceRepository.findInvoiceByNumberAndCreateAt on the chosen dispatcher. invokeSuspend passes
 * the captured number and createAt to the DAO's findInvoice and returns its result as is. Copies
 * made by invoke and create carry the same three values, so every start performs the identical
 * query.
 */
package app.invoice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$findInvoiceByNumberAndCreateAt$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FindInvoiceByNumberAndCreateAtCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;
    public final String number;
    // Passed unchanged to findInvoice, so it must be in the same unit as the stored creation time.
    public final long createAt;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The DAO result, including null, becomes the value withContext hands back to the caller.
        return repository.invoiceDao.findInvoice(number, createAt);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new FindInvoiceByNumberAndCreateAtCoroutine(repository, number, createAt, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public FindInvoiceByNumberAndCreateAtCoroutine(InvoiceRepository repository, String number, long createAt, Continuation<? super FindInvoiceByNumberAndCreateAtCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.number = number;
        this.createAt = createAt;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindInvoiceByNumberAndCreateAtCoroutine(repository, number, createAt, (Continuation) completion);
    }
}
