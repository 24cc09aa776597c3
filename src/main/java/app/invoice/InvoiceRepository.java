/*
 * Gives invoice database operations a suspend interface. Each static helper picks a dispatcher,
 * builds one of the coroutine classes with a null continuation, and runs it through withContext
 * with the caller's continuation, so the DAO call runs on that dispatcher. A bit in defaultMask
 * selects Dispatchers.Default instead of the passed dispatcher. Write helpers (delete, insert,
 * replace, update) turn any finished result into Unit, while the two finders return the DAO
 * result.
 */
package app.invoice;

import app.invoice.data.InvoiceDao;
import app.invoice.data.InvoiceEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * 發票的資料庫存取類別
 * 各方法的 defaultMask 標示哪些參數改用預設值（預設的 dispatcher 為 Dispatchers.Default）
 */
public final class InvoiceRepository {
    /**
     * 資料庫
     */
    public final InvoiceDao invoiceDao;

    /**
     * Repository（資料庫）的刪除發票
     */
    public static Object deleteInvoice(InvoiceRepository repository, InvoiceEntity invoice, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        // The dispatcher is the second parameter after invoice, so bit value 2 marks it as
        // defaulted: mask 2 ignores the dispatcher argument and uses Dispatchers.getDefault(),
        // while mask 0 uses the argument.
        CoroutineDispatcher context = (defaultMask & 2) != 0 ? Dispatchers.getDefault() : dispatcher;
        Object result = BuildersKt.withContext(context, new DeleteInvoiceCoroutine(repository, invoice, null), continuation);
        // If withContext suspended, the marker is passed up so the caller's state machine resumes
        // later; otherwise the block's return value is dropped and Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * 透過【發票號碼】、【發票建立時間】找發票
     */
    public static Object findInvoiceByNumberAndCreateAt(InvoiceRepository repository, String number, long createAt, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        // Here the dispatcher is the third parameter after number and createAt, so its default bit
        // is 4, not 2.
        CoroutineDispatcher context = (defaultMask & 4) != 0 ? Dispatchers.getDefault() : dispatcher;
        // Returns the found invoice, null, or the suspension marker, with no mapping to Unit.
        return BuildersKt.withContext(context, new FindInvoiceByNumberAndCreateAtCoroutine(repository, number, createAt, null), continuation);
    }

    /**
     * 透過【發票號碼】找發票，【發票建立時間】的〝範圍〞：當天 00:00:00
     */
    public static Object findInvoiceByNumberAndCreateAtRange(InvoiceRepository repository, String number, long createAt, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        CoroutineDispatcher context = (defaultMask & 4) != 0 ? Dispatchers.getDefault() : dispatcher;
        // The coroutine's constructor takes createAt first, unlike the helper's own parameter
        // order.
        return BuildersKt.withContext(context, new FindInvoiceByNumberAndCreateAtRangeCoroutine(createAt, repository, number, null), continuation);
    }

    /**
     * Repository（資料庫）的新增發票
     * @param invoices 儲存發票集合
     */
    public static Object insertInvoices(InvoiceRepository repository, List invoices, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        CoroutineDispatcher context = (defaultMask & 2) != 0 ? Dispatchers.getDefault() : dispatcher;
        // Same dispatcher rule and Unit mapping as deleteInvoice, with the whole list handed to
        // one coroutine.
        Object result = BuildersKt.withContext(context, new InsertInvoicesCoroutine(repository, invoices, null), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * Mirrors insertInvoices, but runs ReplaceInvoicesCoroutine; bit value 2 again marks the
     * dispatcher as defaulted.
     */
    public static Object replaceInvoices(InvoiceRepository repository, List invoices, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        CoroutineDispatcher context = (defaultMask & 2) != 0 ? Dispatchers.getDefault() : dispatcher;
        Object result = BuildersKt.withContext(context, new ReplaceInvoicesCoroutine(repository, invoices, null), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * Repository（資料庫）的更新發票
     */
    public static Object updateInvoice(InvoiceRepository repository, InvoiceEntity invoice, CoroutineDispatcher dispatcher, Continuation continuation, int defaultMask) {
        CoroutineDispatcher context = (defaultMask & 2) != 0 ? Dispatchers.getDefault() : dispatcher;
        // The update runs inside UpdateInvoiceCoroutine, which calls the DAO's updateInvoice with
        // the given entity.
        Object result = BuildersKt.withContext(context, new UpdateInvoiceCoroutine(repository, invoice, null), continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    /**
     * Every coroutine reaches the database through this DAO.
     */
    public InvoiceRepository(InvoiceDao invoiceDao) {
        this.invoiceDao = invoiceDao;
    }
}
