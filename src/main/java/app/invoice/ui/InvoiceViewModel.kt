/*
 * Loads one month of cloud invoices from the remote source a page at a time, stores each header
 * and its details in the local repository, and publishes the merged list through LiveData.
 * getSelectMonthCloudInvoiceHeaders is the entry point. A successful page goes through
 * buildInvoiceItems, which writes to the database through insertOrUpdateInvoice and insertDetail,
 * and is then appended to invoiceHeaders and re-sorted. A failed request, a missing body or any
 * thrown error falls back to loadLocalInvoices, which replaces the list with stored rows. page,
 * hasNextPage and invoiceHeaders are shared by both paths, and only loadLocalInvoices resets them.
 */
package app.invoice.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.deleteInvoice
import app.invoice.findDetailByInvoiceIdAndDescription
import app.invoice.findInvoiceByNumberAndCreateAt
import app.invoice.findInvoiceByNumberAndCreateAtRange
import app.invoice.findInvoiceWithDetailsByYearAndMonth
import app.invoice.insertInvoices
import app.invoice.replaceInvoices
import app.invoice.updateInvoice
import app.invoice.data.InvoiceDetailEntity
import app.invoice.data.InvoiceEntity
import header.CloudInvoiceHeader
import app.login.IsLatestPolling
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceDetail
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import logging.Logger

class InvoiceViewModel(
    val invoiceUseCase: InvoiceRemoteDataSource,
    private val invoiceDBUseCase: InvoiceRepository,
    private val userUseCase: UserPreferences,
    private val isLatestPolling: IsLatestPolling
) : ViewModel() {

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableInvoices: MutableLiveData<List<CloudInvoiceHeader>> = MutableLiveData()
    val invoices: LiveData<List<CloudInvoiceHeader>> = mutableInvoices
    /**
     * Backing list that collects every page fetched so far. It is public and mutable, so outside
     * writes bypass the snapshot published to invoices.
     */
    @JvmField
    val invoiceHeaders: ArrayList<CloudInvoiceHeader> = ArrayList()

    @JvmField
    var year: Int = Calendar.getInstance(Locale.TAIWAN).get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from zero, so March gives 2 and this stores 3.
     */
    @JvmField
    var month: Int = Calendar.getInstance(Locale.TAIWAN).get(Calendar.MONTH) + 1
    /**
     * Built once from the starting year and month. Later assignments to year or month do not
     * change it.
     */
    @JvmField
    val title: MutableLiveData<String> = MutableLiveData("${year}年${month}月")

    private val mutableTotalAmount: MutableLiveData<Int> = MutableLiveData()
    val totalAmount: LiveData<Int> = mutableTotalAmount
    private val mutableTotalCount: MutableLiveData<Int> = MutableLiveData()
    val totalCount: LiveData<Int> = mutableTotalCount

    private val mutableMaintenance = MutableLiveData<Boolean>()
    val maintenance: LiveData<Boolean> = mutableMaintenance

    private val mutableShowBusyDialog = MutableLiveData<Boolean>()
    val showBusyDialog: LiveData<Boolean> = mutableShowBusyDialog

    /**
     * Page numbers start at 1. The page is advanced only after a page with an accepted status is
     * handled.
     */
    @JvmField
    var page = 1
    private var pageSize = 20
    /**
     * Once this is false, getSelectMonthCloudInvoiceHeaders returns without fetching.
     */
    @JvmField
    var hasNextPage = true

    /**
     * Skips the insert when the invoice already has a detail with the same description. If two
     * lines share a description, only the first one is stored.
     */
    private suspend fun insertDetail(invoiceId: String, detail: ResponseInvoiceDetail) {
        val item = invoiceDBUseCase.findDetailByInvoiceIdAndDescription(invoiceId, detail.description)

        if (item == null) {
            val newDetail = InvoiceDetailEntity(
                0,
                detail.description,
                detail.quantity,
                detail.unitPrice,
                detail.amount,
                invoiceId
            )
            invoiceDBUseCase.insertInvoices(listOf(newDetail))
        }
    }

    /**
     * Passes p1 before p0 to compareValues, which reverses the natural order of sortKey so the
     * largest keys come first.
     */
    private fun DescendingComparator(): Comparator<CloudInvoiceHeader> {

        return object : Comparator<CloudInvoiceHeader> {
            override fun compare(p0: CloudInvoiceHeader, p1: CloudInvoiceHeader): Int {
                return compareValues(p1.sortKey, p0.sortKey)
            }
        }
    }

    /**
     * Runs on viewModelScope, whose dispatcher is the main thread, so the LiveData value setters
     * below are allowed.
     */
    fun getSelectMonthCloudInvoiceHeaders() {
        if (!hasNextPage) return
        viewModelScope.launch {
            mutableLoading.value = true
            runCatching {
                val apiResponse = invoiceUseCase.fetchInvoices(
                    userUseCase.getBarcode(),
                    year,
                    month,
                    false,
                    page,
                    pageSize
                )
                if (!apiResponse.isSuccessful) {
                    Logger.log(apiResponse)
                    loadLocalInvoices()
                } else {
                    // A null body throws here. runCatching catches it, and onFailure then loads
                    // local data.
                    val invoices = apiResponse.body()!!
                    Logger.log(invoices)
                    invoices.let { responseInvoices ->
                        when (responseInvoices.status) {
                            // Maintenance only sets the flag. Paging and the list stay as they
                            // were, and statuses not listed here are ignored.
                            77 -> {
                                mutableMaintenance.value = true
                            }

                            1,
                            2,
                            3,
                            99 -> {
                                mutableTotalAmount.value = responseInvoices.totalAmount
                                mutableTotalCount.value = responseInvoices.totalCount
                                // The page is advanced before the database writes. If a write
                                // throws, onFailure resets it to 1 through loadLocalInvoices.
                                page += 1
                                hasNextPage = responseInvoices.hasNextPage

                                val items = buildInvoiceItems(responseInvoices.invoices)
                                items.forEach {
                                    invoiceHeaders.add(it)
                                }
                                // Re-sorting the whole list after each append keeps items from
                                // different pages in one descending order.
                                invoiceHeaders.sortWith(DescendingComparator())
                                // toList publishes a snapshot, so later changes to invoiceHeaders do
                                // not reach observers already holding a value.
                                mutableInvoices.value = invoiceHeaders.toList()

                                // Statuses 99 and 3 show the busy dialog at most once per calendar
                                // day, based on the stored last_show_mof_busy time. This code only
                                // reads that key.
                                if (responseInvoices.status == 99 || responseInvoices.status == 3) {
                                    val calendar = Calendar.getInstance()
                                    calendar[Calendar.HOUR_OF_DAY] = 0
                                    calendar[Calendar.MINUTE] = 0
                                    calendar[Calendar.SECOND] = 0
                                    val timeInMillis = calendar.timeInMillis
                                    // The default of 1 is earlier than any midnight, so the dialog
                                    // shows when no time has been stored.
                                    val lastShowMofBusy =
                                        invoiceUseCase.sharedPreferences.preferences.getLong(
                                            "last_show_mof_busy", 1
                                        )

                                    // Last shown time does not fall within today
                                    if (lastShowMofBusy < timeInMillis || lastShowMofBusy >= timeInMillis + 86400000) {
                                        // The test is for a stored time outside [midnight,
                                        // midnight + 86400000 ms), which is 24 hours. For example,
                                        // a stored time of midnight + 1 h lies inside the window,
                                        // so the dialog is not shown.
                                        mutableShowBusyDialog.value = true
                                    }
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                // Catches errors from the network call, a null body and database writes alike.
                Logger.log(it.message)
                loadLocalInvoices()
            }
            // Runs after both the success path and the failure path.
            mutableLoading.value = false
        }
    }

    /** 登出：清除帳號與載具資料 */
    fun logout() = userUseCase.resetUserData()

    /**
     * Setting hasNextPage to false stops paging until something sets it back. The list is not
     * re-sorted here, so it keeps the repository's order.
     */
    private suspend fun loadLocalInvoices() {
        page = 1
        hasNextPage = false
        invoiceHeaders.clear()
        val invoices = invoiceDBUseCase.findInvoiceWithDetailsByYearAndMonth(year, month)
        invoices.forEach {
            invoiceHeaders.add(CloudInvoiceHeader.fromEntity(it))
        }
        mutableInvoices.value = invoiceHeaders.toList()
    }

    private suspend fun buildInvoiceItems(invoices: List<ResponseInvoiceHeader>): List<CloudInvoiceHeader> {
        val invoiceItems: MutableList<CloudInvoiceHeader> = mutableListOf()

        invoices.forEach {
            // The id is createdAt and number joined with no separator. It must match the id that
            // insertOrUpdateInvoice gives the header, because details link to it.
            val id = "${it.createdAt}${it.number}"
            // Writes happen one after another before each header is added. A thrown error abandons
            // the remaining invoices.
            insertOrUpdateInvoice(it)
            it.details.forEach { detail ->
                insertDetail(id, detail)
            }
            invoiceItems.add(CloudInvoiceHeader.fromResponse(it))
        }

        return invoiceItems
    }

    /**
     * Three cases: an exact match on number and createdAt is updated in place, a row found by the
     * range lookup is deleted and replaced, and otherwise the entity is written as new.
     */
    private suspend fun insertOrUpdateInvoice(invoice: ResponseInvoiceHeader) {
        val entity = InvoiceEntity(
            "${invoice.createdAt}${invoice.number}",
            invoice.prizeStatus,
            invoice.prizeInfo,
            invoice.number,
            invoice.amount,
            invoice.cardType,
            invoice.createdAt,
            invoice.sellerName ?: "",
            invoice.sellerBan
        )
        val invoiceDb = invoiceDBUseCase.findInvoiceByNumberAndCreateAt(
            number = invoice.number,
            createdAt = invoice.createdAt
        )

        invoiceDb?.let {
            invoiceDBUseCase.updateInvoice(entity)
        } ?: kotlin.run {
            val invoiceDbRange = invoiceDBUseCase.findInvoiceByNumberAndCreateAtRange(
                number = invoice.number,
                createdAt = invoice.createdAt
            )

            invoiceDbRange?.let {
                // Deleting first removes the older row, whose id was built from a different
                // createdAt, before the row keyed by the new id is written.
                invoiceDBUseCase.deleteInvoice(it)
                invoiceDBUseCase.replaceInvoices(
                    listOf(entity)
                )
            } ?: run {
                invoiceDBUseCase.replaceInvoices(
                    listOf(entity)
                )
            }
        }
    }
}
