/*
 * Updates one stored invoice as a suspend block that InvoiceRepository.updateInvoice runs through
 * withContext. create binds a fresh copy to the completion continuation, and its invokeSuspend
 * rethrows a failed resume, then passes the captured entity to the DAO's updateInvoice and yields
 * Unit. The repository and invoice are fixed at construction and shared by every copy.
 */
package app.invoice;

import app.invoice.data.InvoiceEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$updateInvoice$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class UpdateInvoiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;
    public final InvoiceEntity invoice;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Any result of the DAO update is discarded; callers only learn that the update finished
        // or threw.
        repository.invoiceDao.updateInvoice(invoice);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Direct-call entry that builds a new instance on the given continuation and starts it
        // with Unit as the resume value.
        return new UpdateInvoiceCoroutine(repository, invoice, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateInvoiceCoroutine(InvoiceRepository repository, InvoiceEntity invoice, Continuation<? super UpdateInvoiceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.invoice = invoice;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateInvoiceCoroutine(repository, invoice, (Continuation) completion);
    }
}
