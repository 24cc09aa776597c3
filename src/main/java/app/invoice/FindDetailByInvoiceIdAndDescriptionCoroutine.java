/*
 * Looks up one item-detail row of an invoice by invoice id and item description, on whatever
 * dispatcher the caller switched to. invokeSuspend returns the DAO's findDetail result unchanged,
 * so a missing row or null comes straight from the DAO. invoke and create both copy the three
 * captured values into a fresh instance, so one template object can be started repeatedly without
 * sharing coroutine state.
 */
package app.invoice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Repository（資料庫）找商品明細
 */
@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$findDetailByInvoiceIdAndDescription$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FindDetailByInvoiceIdAndDescriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;
    public final String invoiceId;
    public final String description;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the query, so the DAO is never hit on an error
        // path.
        ResultKt.throwOnFailure(result);
        return repository.invoiceDao.findDetail(invoiceId, description);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Starts a new copy immediately with Unit as the resume value rather than reusing this
        // instance.
        return new FindDetailByInvoiceIdAndDescriptionCoroutine(repository, invoiceId, description, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public FindDetailByInvoiceIdAndDescriptionCoroutine(InvoiceRepository repository, String invoiceId, String description, Continuation<? super FindDetailByInvoiceIdAndDescriptionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.invoiceId = invoiceId;
        this.description = description;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Used by withContext to bind a copy to its completion; the first argument is not read.
        return (Continuation<Unit>) (Continuation) new FindDetailByInvoiceIdAndDescriptionCoroutine(repository, invoiceId, description, (Continuation) completion);
    }
}
