/*
 * Seeds three invoices through the InvoiceRepository that Koin supplies, opens WinActivity, and
 * checks that its list holds only the two invoices seeded with status 4 and a prize amount, newest
 * first. It also checks that clicking a row opens a dialog with that invoice's details and prize.
 * WinActivity loads its rows asynchronously, so the test alternates idling the main looper with
 * short sleeps before it forces a layout. The invoice helper gives every row the same amount, shop
 * and seller number; only the number, time, status and prize change.
 */
package com.privovio.shaogaoinvoice.invoice

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.invoice.InvoiceRepository
import app.invoice.data.InvoiceDetailEntity
import app.invoice.data.InvoiceEntity
import app.invoice.insertInvoices
import app.invoice.replaceInvoices
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo
import com.privovio.shaogaoinvoice.model.persistence.db.InvoiceDatabase
import com.privovio.shaogaoinvoice.ui.main.invoice.win.WinActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WinActivityTest {

    @After
    fun close() {
        stopKoin()
    }

    private fun invoice(number: String, createdAt: Long, prizeStatus: Int, prizeAmount: Int?) = InvoiceEntity(
        "$createdAt$number", prizeStatus, prizeAmount?.let { ResponsePrizeInfo(2024, 3, 8, 8, "六獎", it) },
        number, "100", "3J0002", createdAt, "書店", "87654321")

    @Test
    fun winListShowsTheWonInvoicesNewestFirstAndTheirDetails() {
        // the Application's graph gives InvoiceRepository once the database module is in it
        if (GlobalContext.get().getOrNull<InvoiceRepository>() == null) {
            // A database and a factory module are built only when the graph has no repository yet;
            // the factory builds a new repository over the same DAO on each get.
            val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), InvoiceDatabase::class.java, "invoice.db").build()
            loadKoinModules(module { factory { InvoiceRepository(database.invoiceDao()) } })
        }
        // get resolves whichever definition is present, either the application's or the one just
        // loaded.
        val repository = GlobalContext.get().get<InvoiceRepository>()
        runBlocking {
            // Times rise from 1710000000 to 1710900000 seconds; the third row has status 3 and no
            // prize, and it must not appear in the list.
            repository.replaceInvoices(listOf(
                invoice("WN00000001", 1710000000, 4, 1000),
                invoice("WN00000002", 1710500000, 4, 200),
                invoice("NW00000003", 1710900000, 3, null)))
            // The detail is tied to the second invoice by writing out its invoiceId, which is the
            // time followed by the number, as the helper builds it.
            repository.insertInvoices(listOf(InvoiceDetailEntity(0, "漫畫", "2", "50", "100", "1710500000WN00000002")))
        }

        val activity = Robolectric.buildActivity(WinActivity::class.java).setup().get()
        // 50 rounds with 20 ms sleeps give the background load about a second to post its result
        // to the main thread.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val list = activity.findViewById<RecyclerView>(R.id.win_rv)!!
        // Children exist only after measure and layout, as in the adapter test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        fun number(index: Int) = list.getChildAt(index)!!.findViewById<TextView>(R.id.vh_invoice_header_tv_name)!!.text.toString()

        assertEquals(2, list.childCount)
        // 1710500000 is later than 1710000000, so newest first puts WN00000002 at the top.
        assertEquals(listOf("WN00000002", "WN00000001"), listOf(number(0), number(1)))

        list.getChildAt(0)!!.performClick()
        // The click shows its dialog through the main looper, so the looper is idled before the
        // latest dialog is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message is passed as the assertion text, so a failure prints it; it must hold the
        // detail description and the prize name followed by 200 and the unit.
        assertTrue(message, message.contains("漫畫") && message.contains("六獎 200 元"))
    }
}
