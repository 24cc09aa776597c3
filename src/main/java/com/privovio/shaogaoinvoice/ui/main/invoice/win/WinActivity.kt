/*
 * Lists the winning invoices from the local store. Once created, it loads invoices with details,
 * keeps those with prizeStatus 4, maps them to cloud headers and shows them largest sortKey first;
 * a tapped header opens its detail dialog.
 */
package com.privovio.shaogaoinvoice.ui.main.invoice.win

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.invoice.InvoiceRepository
import app.invoice.findWinInvoiceWithDetails
import app.invoice.ui.InvoiceHeaderAdapter
import com.privovio.shaogaoinvoice.R
import header.CloudInvoiceHeader
import header.HeaderDetailDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** 中獎清單：本機儲存的中獎發票（新到舊），點一張看明細 */
class WinActivity : AppCompatActivity() {

    private val invoiceRepository: InvoiceRepository by inject()

    private val adapter = InvoiceHeaderAdapter { header ->
        HeaderDetailDialogFragment().apply { arguments = bundleOf("ARG_HEADER" to header) }
            .show(supportFragmentManager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_win)
        title = getString(R.string.win_list_title)
        findViewById<RecyclerView>(R.id.win_rv)!!.apply {
            layoutManager = LinearLayoutManager(this@WinActivity)
            // The qualifier is needed because inside apply, adapter would mean the RecyclerView's
            // own property.
            adapter = this@WinActivity.adapter
        }
        // The query runs in the activity's lifecycle scope and is cancelled if the activity is
        // destroyed first; for sort keys 3, 9 and 5 the list reads 9, 5, 3.
        lifecycleScope.launch {
            // prizeStatus 4: the invoice won (its prizeInfo holds the prize)
            adapter.submitList(invoiceRepository.findWinInvoiceWithDetails()
                .filter { it.invoice.prizeStatus == 4 }
                .map { CloudInvoiceHeader.fromEntity(it) }
                .sortedByDescending { it.sortKey })
        }
    }

    companion object {
        const val TAG = "WinActivity"
    }
}
