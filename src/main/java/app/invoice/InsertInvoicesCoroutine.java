/*
 * A suspend block that stores a list of invoice line items through the repository's invoiceDao in
 * a single insertDetails call. invoke and create each build a fresh instance bound to the given
 * continuation; the repository and list are shared between instances. invoke then runs the body at
 * once.
 */
package app.invoice;

import app.invoice.data.InvoiceDetailEntity;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Repository（資料庫）的新增商品明細
 */
@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$insertInvoices$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class InsertInvoicesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InvoiceRepository repository;
    public final List<InvoiceDetailEntity> invoices;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        // The list becomes an array for the varargs insertDetails; an empty list passes zero
        // items.
        repository.invoiceDao.insertDetails(invoices.toArray(new InvoiceDetailEntity[0]));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new InsertInvoicesCoroutine(repository, invoices, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public InsertInvoicesCoroutine(InvoiceRepository repository, List<InvoiceDetailEntity> invoices, Continuation<? super InsertInvoicesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.invoices = invoices;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InsertInvoicesCoroutine(repository, invoices, (Continuation) completion);
    }
}
