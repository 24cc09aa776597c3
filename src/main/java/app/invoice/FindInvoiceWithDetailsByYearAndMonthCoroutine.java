/*
 * Loads every invoice with its details created within one calendar month, run on the caller's
 * dispatcher. invokeSuspend takes the month's start and the next month's start from
 * DateUtils.startOfMonth, treats both as milliseconds, and divides by 1000 to match the seconds
 * stored in created_at. The DAO then returns the invoices between those two bounds.
 */
package app.invoice;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.DateUtils;

@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$findInvoiceWithDetailsByYearAndMonth$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FindInvoiceWithDetailsByYearAndMonthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int year;
    public final int month;
    public final InvoiceRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // month is expected as 1 to 12, since 12 is the only value that rolls over into the next
        // year.
        long startMillToMonth = DateUtils.startOfMonth(year, month);
        int currentMonth = month;
        // December wraps to January of the next year: year 2023, month 12 uses startOfMonth(2024,
        // 1), while month 5 uses startOfMonth(2023, 6).
        long endMillToMonth = currentMonth == 12 ? DateUtils.startOfMonth(year + 1, 1) : DateUtils.startOfMonth(year, currentMonth + 1);
        // created_at is stored in seconds
        return repository.invoiceDao.getInvoicesWithDetailsBetween(startMillToMonth / 1000, endMillToMonth / 1000);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new FindInvoiceWithDetailsByYearAndMonthCoroutine(year, month, repository, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public FindInvoiceWithDetailsByYearAndMonthCoroutine(int year, int month, InvoiceRepository repository, Continuation<? super FindInvoiceWithDetailsByYearAndMonthCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.year = year;
        this.month = month;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindInvoiceWithDetailsByYearAndMonthCoroutine(year, month, repository, (Continuation) completion);
    }
}
