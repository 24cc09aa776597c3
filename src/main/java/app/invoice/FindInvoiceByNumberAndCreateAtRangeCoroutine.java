/*
 * Finds the latest invoice with a given number on or after the start of the day that contains
 * createAt, run by InvoiceRepository.findInvoiceByNumberAndCreateAtRange. invokeSuspend converts
 * createAt from seconds to milliseconds, snaps a Calendar to 00:00:00 of that day, converts back
 * to seconds and passes that bound to findLatestInvoice. The day boundary follows the Calendar's
 * default time zone; the Taiwan locale sets locale fields, not the zone.
 */
package app.invoice;

import java.util.Calendar;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 透過【發票號碼】找發票 ，【發票建立時間】的〝範圍〞：當天 00:00:00
 */
@DebugMetadata(
    c = "com.privovio.shaogaoinvoice.model.usecase.InvoiceDBUseCase$findInvoiceByNumberAndCreateAtRange$2",
    f = "InvoiceDBUseCase.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FindInvoiceByNumberAndCreateAtRangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long createAt;
    public final InvoiceRepository repository;
    public final String number;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // createAt is in seconds; for example 1700000000 becomes 1700000000000 ms below.
        long createAtSeconds = createAt;
        Calendar calendar = (Calendar) Calendar.getInstance(Locale.TAIWAN).clone();
        long millisPerSecond = 1000;
        calendar.setTimeInMillis(createAtSeconds * millisPerSecond);
        // Milliseconds are not reset, but because the input is a whole number of seconds times
        // 1000 that field is already zero, so the division below is exact.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // 當天 00:00:00（秒）
        long startOfToday = calendar.getTimeInMillis() / millisPerSecond;
        // Only the lower bound is sent; which invoice counts as latest is decided by the DAO
        // query.
        return repository.invoiceDao.findLatestInvoice(number, startOfToday);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new FindInvoiceByNumberAndCreateAtRangeCoroutine(createAt, repository, number, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public FindInvoiceByNumberAndCreateAtRangeCoroutine(long createAt, InvoiceRepository repository, String number, Continuation<? super FindInvoiceByNumberAndCreateAtRangeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.createAt = createAt;
        this.repository = repository;
        this.number = number;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FindInvoiceByNumberAndCreateAtRangeCoroutine(createAt, repository, number, (Continuation) completion);
    }
}
