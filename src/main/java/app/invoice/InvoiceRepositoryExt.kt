/*
 * Suspend wrappers over InvoiceRepository for Kotlin callers. The first six hand their
 * continuation straight to the repository's static helpers. The last three instead run a coroutine
 * object's body inside withContext(Dispatchers.Default) and cast its untyped result.
 */
package app.invoice

import app.invoice.data.InvoiceDetailEntity
import app.invoice.data.InvoiceEntity
import app.invoice.data.InvoiceWithDetails
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The suspend calls of InvoiceRepository as its Kotlin callers write them; each goes through the
 * repository's own helper (its default dispatcher) or coroutine.
 */

suspend fun InvoiceRepository.deleteInvoice(invoice: InvoiceEntity): Unit =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.deleteInvoice(this, invoice, null, it, 2) }

/**
 * suspendCoroutineUninterceptedOrReturn returns the helper's value at once if it did not suspend;
 * otherwise this call suspends until the helper resumes the continuation.
 */
suspend fun InvoiceRepository.updateInvoice(invoice: InvoiceEntity): Unit =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.updateInvoice(this, invoice, null, it, 2) }

/** 新增商品明細 */
suspend fun InvoiceRepository.insertInvoices(details: List<InvoiceDetailEntity>): Unit =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.insertInvoices(this, details, null, it, 2) }

suspend fun InvoiceRepository.replaceInvoices(invoices: List<InvoiceEntity>): Unit =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.replaceInvoices(this, invoices, null, it, 2) }

suspend fun InvoiceRepository.findInvoiceByNumberAndCreateAt(number: String, createdAt: Long): InvoiceEntity? =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.findInvoiceByNumberAndCreateAt(this, number, createdAt, null, it, 4) }

suspend fun InvoiceRepository.findInvoiceByNumberAndCreateAtRange(number: String, createdAt: Long): InvoiceEntity? =
    suspendCoroutineUninterceptedOrReturn { InvoiceRepository.findInvoiceByNumberAndCreateAtRange(this, number, createdAt, null, it, 4) }

/**
 * invokeSuspend is called directly with Unit, so the body runs at once on the Default dispatcher;
 * a null result stays a valid "not found" answer through the nullable cast.
 */
suspend fun InvoiceRepository.findDetailByInvoiceIdAndDescription(invoiceId: String, description: String): InvoiceDetailEntity? =
    withContext(Dispatchers.Default) {
        FindDetailByInvoiceIdAndDescriptionCoroutine(this@findDetailByInvoiceIdAndDescription, invoiceId, description, null).invokeSuspend(Unit) as InvoiceDetailEntity?
    }

/**
 * The cast from the body's untyped result to a generic List cannot be checked at runtime, so a
 * wrong element type would fail later at use.
 */
@Suppress("UNCHECKED_CAST")
suspend fun InvoiceRepository.findInvoiceWithDetailsByYearAndMonth(year: Int, month: Int): List<InvoiceWithDetails> =
    withContext(Dispatchers.Default) {
        // This constructor takes year and month before the repository, unlike the other coroutine
        // constructors here.
        FindInvoiceWithDetailsByYearAndMonthCoroutine(year, month, this@findInvoiceWithDetailsByYearAndMonth, null).invokeSuspend(Unit) as List<InvoiceWithDetails>
    }

@Suppress("UNCHECKED_CAST")
suspend fun InvoiceRepository.findWinInvoiceWithDetails(): List<InvoiceWithDetails> =
    withContext(Dispatchers.Default) {
        FindWinInvoiceWithDetailsCoroutine(this@findWinInvoiceWithDetails, null).invokeSuspend(Unit) as List<InvoiceWithDetails>
    }
