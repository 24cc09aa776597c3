/*
 * A suspend block that writes each invoice of a list through the repository's invoiceDao, one
 * insertInvoice call per item. invoke and create each build a new instance bound to the given
 * continuation, sharing the repository and list. invoke then runs the body at once.
 */
package app.invoice;

import app.invoice.data.InvoiceEntity;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Repository（資料庫）的新增或取代發票
 */
@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$replaceInvoices$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ReplaceInvoicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;
    public final List<InvoiceEntity> invoices;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before any write.
        ResultKt.throwOnFailure(result);
        // insertInvoice replaces on conflict, so an invoice whose key is already stored overwrites
        // that row; an empty list writes nothing.
        for (InvoiceEntity invoice : invoices) {
            repository.invoiceDao.insertInvoice(invoice);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ReplaceInvoicesCoroutine(repository, invoices, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public ReplaceInvoicesCoroutine(InvoiceRepository repository, List<InvoiceEntity> invoices, Continuation<? super ReplaceInvoicesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.invoices = invoices;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReplaceInvoicesCoroutine(repository, invoices, (Continuation) completion);
    }
}
