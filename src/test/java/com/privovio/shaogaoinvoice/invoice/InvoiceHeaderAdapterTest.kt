/*
 * Renders three invoice headers through InvoiceHeaderAdapter inside a RecyclerView on a bare
 * Robolectric activity, then checks each row's texts, its win badge and the click callback. The
 * header helper builds every CloudInvoiceHeader with fromResponse from a ResponseInvoiceHeader, so
 * the adapter gets data already converted from the network model. submitList hands its diff to a
 * background thread and posts the result back. The test therefore idles the main looper and forces
 * a fixed measure and layout before it reads any child view. stopKoin after each test clears the
 * global Koin context so the next one starts fresh.
 */
package com.privovio.shaogaoinvoice.invoice

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.ui.InvoiceHeaderAdapter
import com.privovio.shaogaoinvoice.R
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceDetail
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo
import header.CloudInvoiceHeader
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InvoiceHeaderAdapterTest {

    @After
    fun close() {
        stopKoin()
    }

    private fun header(number: String, day: Int, amount: String, prizeStatus: Int, prizeAmount: Int?): CloudInvoiceHeader {
        val calendar = Calendar.getInstance(Locale.TAIWAN)
        // clear() zeroes every field first, so the seconds and milliseconds are zero and equal
        // arguments always give the same instant; Calendar months are zero-based, so 2 is March.
        calendar.clear()
        calendar.set(2024, 2, day, 12, 0)
        // A null prizeAmount gives no prize info at all; row 0 uses this with status 3 and shows
        // no badge, while rows 1 and 2 carry amounts 200 and 123.
        val prizeInfo = prizeAmount?.let { ResponsePrizeInfo(2024, 3, 8, 8, "六獎", it) }
        // createdAt is kept in seconds, hence the division of the millisecond time by 1000.
        return CloudInvoiceHeader.fromResponse(ResponseInvoiceHeader(
            prizeStatus, prizeInfo, number, amount, "3J0002", calendar.timeInMillis / 1000, null, "12345678", false,
            listOf(ResponseInvoiceDetail("咖啡", "1", "1234", "1234"))))
    }

    @Test
    fun rowsShowTheInvoiceAndABadgeByPrizeAmount() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<CloudInvoiceHeader>()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = InvoiceHeaderAdapter { clicked.add(it); Unit }
        list.adapter = adapter
        activity.setContentView(list)
        val headers = listOf(
            header("AB00000001", 5, "1234", 3, null),
            header("AB00000002", 6, "80", 4, 200),
            header("AB00000003", 7, "99.0", 4, 123))
        adapter.submitList(headers)
        // The diff result is posted to the main thread, so no rows exist until the looper has run.
        ShadowLooper.idleMainLooper()
        // A RecyclerView creates child views only in layout; an exact 1080 by 1920 size is tall
        // enough for all three rows to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // These helpers use !!, so a missing row or view fails the test at once rather than giving
        // null.
        fun row(index: Int) = list.getChildAt(index)!!
        fun text(index: Int, id: Int) = row(index).findViewById<TextView>(id)!!.text.toString()
        fun badge(index: Int) = row(index).findViewById<ImageView>(R.id.vh_invoice_header_iv_win)!!

        assertEquals(3, list.childCount)
        assertEquals("2024/03/05", text(0, R.id.vh_invoice_header_tv_date))
        assertEquals("AB00000001", text(0, R.id.vh_invoice_header_tv_name))
        // "1234" is shown with a thousands comma, then a space and the currency unit.
        assertEquals("1,234 元", text(0, R.id.vh_invoice_header_tv_amount))
        assertEquals("12345678", text(0, R.id.vh_invoice_header_tv_number))
        assertEquals(View.GONE, badge(0).visibility)
        assertEquals(View.VISIBLE, badge(1).visibility)
        // createdFromResId tells which resource the badge drawable was loaded from; amount 200
        // maps to its own prize picture.
        assertEquals(R.drawable.ic_prize_200, shadowOf(badge(1).drawable).createdFromResId)
        // an amount no badge stands for falls back to the mascot picture; "99.0" is read as 99
        assertEquals(R.drawable.banana_style_img05, shadowOf(badge(2).drawable).createdFromResId)
        // The amount string is parsed as a number before formatting, so "99.0" loses its fraction.
        assertEquals("99 元", text(2, R.id.vh_invoice_header_tv_amount))

        // Clicking the row view must reach the adapter's callback with the very header object that
        // was submitted.
        row(1).performClick()
        assertEquals(listOf(headers[1]), clicked)
    }
}
