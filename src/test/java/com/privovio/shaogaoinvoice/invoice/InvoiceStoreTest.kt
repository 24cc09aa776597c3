/*
 * Exercises InvoiceRepository's extension functions against a Room InvoiceDatabase: storing
 * invoices and their detail rows, finding them by number and time, updating, deleting and listing
 * by month. Tests build rows with two helpers. seconds turns a calendar time into epoch seconds,
 * and invoice builds a row whose id joins that time with the number. Invoices go in through
 * replaceInvoices before their details are added with insertInvoices under the parent's invoiceId.
 * The database is closed and Koin is stopped after every test.
 */
package com.privovio.shaogaoinvoice.invoice

import androidx.room.Room
import app.invoice.InvoiceRepository
import app.invoice.data.InvoiceDetailEntity
import app.invoice.data.InvoiceEntity
import app.invoice.deleteInvoice
import app.invoice.findDetailByInvoiceIdAndDescription
import app.invoice.findInvoiceByNumberAndCreateAt
import app.invoice.findInvoiceByNumberAndCreateAtRange
import app.invoice.findInvoiceWithDetailsByYearAndMonth
import app.invoice.insertInvoices
import app.invoice.replaceInvoices
import app.invoice.updateInvoice
import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo
import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InvoiceStoreTest {
    /**
     * The repository wraps this database's DAO, so both fields see the same rows for the whole
     * test.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), InvoiceDatabase::class.java, "invoice.db").build()
    private val repository = InvoiceRepository(database.invoiceDao())

    @After
    fun close() {
        database.close()
        stopKoin()
    }

    private fun seconds(year: Int, month: Int, day: Int, hour: Int): Long {
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        calendar.clear()
        // month - 1 turns the usual month number into Calendar's zero-based one; clear()
        // beforehand zeroes the unset fields, so equal arguments give equal seconds.
        calendar.set(year, month - 1, day, hour, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * Because the id is the time followed by the number, the same number at two times makes two
     * distinct rows, which the range test relies on.
     */
    private fun invoice(number: String, createdAt: Long, prizeStatus: Int = 0, prizeInfo: ResponsePrizeInfo? = null) =
        InvoiceEntity("$createdAt$number", prizeStatus, prizeInfo, number, "120", "3J0002", createdAt, "早餐店", "12345678")

    @Test
    fun storesFindsUpdatesAndDeletesInvoicesWithTheirDetails() = runBlocking {
        val first = invoice("AB12345678", seconds(2024, 3, 5, 9))
        val second = invoice("CD87654321", seconds(2024, 3, 20, 18))
        repository.replaceInvoices(listOf(first, second))
        // Both details point at first.invoiceId; second gets none, so its month entry must carry
        // an empty list.
        repository.insertInvoices(listOf(
            InvoiceDetailEntity(0, "豆漿", "1", "25", "25", first.invoiceId),
            InvoiceDetailEntity(0, "蛋餅", "2", "35", "70", first.invoiceId)))

        assertEquals(first, repository.findInvoiceByNumberAndCreateAt(number = "AB12345678", createdAt = first.createdAt))
        assertEquals("70", repository.findDetailByInvoiceIdAndDescription(first.invoiceId, "蛋餅")!!.amount)
        // Keyed by number because the test asserts the contents of each entry, not the order of
        // invoices in the month.
        val march = repository.findInvoiceWithDetailsByYearAndMonth(2024, 3).associateBy { it.invoice.number }
        assertEquals(listOf("豆漿", "蛋餅"), march.getValue("AB12345678").detailList.map { it.description })
        assertEquals(emptyList<InvoiceDetailEntity>(), march.getValue("CD87654321").detailList)

        // won keeps first's number and time, hence the same invoiceId, so updateInvoice changes
        // that row instead of adding another.
        val won = invoice("AB12345678", first.createdAt, 4, ResponsePrizeInfo(2024, 3, 1, 6, "六獎", 200))
        repository.updateInvoice(won)
        assertEquals(won, repository.findInvoiceByNumberAndCreateAt("AB12345678", first.createdAt))

        // After second is deleted, only the updated first invoice is left in March.
        repository.deleteInvoice(second)
        assertNull(repository.findInvoiceByNumberAndCreateAt("CD87654321", second.createdAt))
        assertEquals(listOf(won), repository.findInvoiceWithDetailsByYearAndMonth(2024, 3).map { it.invoice })
    }

    @Test
    fun rangeLookupFindsTheLatestOfTheSameDayOnly() = runBlocking {
        val morning = invoice("EF11112222", seconds(2024, 6, 1, 8))
        val evening = invoice("EF11112222", seconds(2024, 6, 1, 20))
        // Three rows share one number: 08:00 and 20:00 on one day, and midnight of the next day.
        repository.replaceInvoices(listOf(morning, evening, invoice("EF11112222", seconds(2024, 6, 2, 0))))

        // No row was stored at exactly 12:00, so the exact lookup finds nothing.
        assertNull(repository.findInvoiceByNumberAndCreateAt("EF11112222", seconds(2024, 6, 1, 12)))
        // From noon, the range lookup returns the 20:00 row and not the 08:00 one or the next
        // midnight, so it keeps to that calendar day and picks the latest row.
        assertEquals(evening, repository.findInvoiceByNumberAndCreateAtRange("EF11112222", seconds(2024, 6, 1, 12)))
        // A time on the previous day finds none of the three rows.
        assertNull(repository.findInvoiceByNumberAndCreateAtRange("EF11112222", seconds(2024, 5, 31, 23)))
    }

    @Test
    fun monthListKeepsToTheMonthAcrossTheYearEnd() = runBlocking {
        val lastOfDecember = invoice("GH00000001", seconds(2023, 12, 31, 23))
        val firstOfJanuary = invoice("GH00000002", seconds(2024, 1, 1, 0))
        // The two rows sit one hour apart on either side of the year change, so a month query that
        // ignored the year or the boundary would pick up both.
        repository.replaceInvoices(listOf(lastOfDecember, firstOfJanuary))

        assertEquals(listOf(lastOfDecember), repository.findInvoiceWithDetailsByYearAndMonth(2023, 12).map { it.invoice })
        assertEquals(listOf(firstOfJanuary), repository.findInvoiceWithDetailsByYearAndMonth(2024, 1).map { it.invoice })
    }
}
