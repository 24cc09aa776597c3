/*
 * LotteryViewModel gathers invoice data for the latest lottery period, which spans two consecutive
 * months, and exposes it through LiveData. load() fetches a count for each month and publishes
 * their sum, then pages through each month's prized invoices. Each page of prized invoices is
 * written to the local repository by getHeaderModelListAndInsert and appended to the shared
 * invoiceModelList, which is published at the end. The page counters, hasNextPage flags and
 * prizedFetchFailed are shared between load() and the recursive fetchers, and load() runs every
 * step in sequence inside one coroutine.
 */
package app.lottery.ready

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.deleteInvoice
import app.invoice.fetchInvoices
import app.invoice.findDetailByInvoiceIdAndDescription
import app.invoice.findInvoiceByNumberAndCreateAt
import app.invoice.findInvoiceByNumberAndCreateAtRange
import app.invoice.insertInvoices
import app.invoice.replaceInvoices
import app.invoice.updateInvoice
import app.invoice.data.InvoiceDetailEntity
import app.invoice.data.InvoiceEntity
import logging.Logger
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceDetail
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices
import header.CloudInvoiceHeader
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LotteryViewModel(
    private val userUseCase: UserPreferences,
    private val invoiceUseCase: InvoiceRemoteDataSource,
    private val invoiceDBUseCase: InvoiceRepository
) : ViewModel() {

    /**
     * Count for the earlier month of the period; it keeps its previous value when the request
     * fails or returns an unhandled status.
     */
    var totalCount1: Int = 0
    var totalCount2: Int = 0

    val loadingData = MutableLiveData<Boolean>()

    private val countData = MutableLiveData(0)
    @JvmField val count: LiveData<Int> = countData

    var invoiceModelList: ArrayList<CloudInvoiceHeader> = arrayListOf()

    private val invoiceModelListData = MutableLiveData<ArrayList<CloudInvoiceHeader>>()
    val invoiceModelListLiveData: LiveData<ArrayList<CloudInvoiceHeader>> = invoiceModelListData

    val alertData = MutableLiveData<Boolean>()

    // period: a 3-digit year offset by 1911, followed by a 2-digit month
    val period: String = userUseCase.getLatestCanLotteryPeriod()
    /**
     * For example, period "11303" gives 113 + 1911 = 2024 and month 3, so the label reads "2024年
     * 2-3 月".
     */
    @JvmField val periodLabel: String = "${period.substring(0, 3).toInt().plus(1911)}年 ${period.substring(3, 5).toInt().minus(1)}-${period.substring(3, 5).toInt()} 月"

    //<editor-fold desc="宣告要 query invoice 的參數">
    var queryType1: Int = 1
    /**
     * Sent as the page size of every fetchInvoices call, including the two count queries.
     */
    var pageSize = 20
    //</editor-fold>

    //<editor-fold desc="宣告取得的資料內容">
    private var pageNumber1: Int = 1
    /**
     * Updated from each prized response; the recursive fetch for the earlier month continues only
     * while this is true.
     */
    private var hasNextPage1 = true

    private var pageNumber2: Int = 1
    private var hasNextPage2 = true

    /**
     * Set only when a prized fetch throws; a non-successful HTTP response returns early without
     * setting it.
     */
    private var prizedFetchFailed = false
    //</editor-fold>

    /**
     * Publishes the period's invoice count, then its prized invoices (cached in Room), and marks
     * the period's lottery seen.
     */
    fun load() = viewModelScope.launch {
        loadingData.value = true
        prizedFetchFailed = false
        // Both counts are awaited in turn, so the sum on the next line reads both fields only
        // after each request has finished.
        updateTotalCount1()
        updateTotalCount2()
        countData.value = totalCount1 + totalCount2
        // The earlier month runs first, so its prized invoices come before the later month's in
        // invoiceModelList.
        getPrized1CloudInvoiceHeaders()
        getPrized2CloudInvoiceHeaders()
        loadingData.value = false
        // A failed fetch leaves the period open, so the lottery is offered again.
        if (!prizedFetchFailed) userUseCase.setLotteryComplete(period, true)
        // The list is published after the loading flag is cleared and the completion flag is
        // written.
        invoiceModelListData.value = invoiceModelList
    }

    /**
     * Queries the earlier month (period month minus one) with the prized flag false, passing
     * queryType1 where the prized fetchers pass a page number. Status 77 raises alertData and
     * leaves the count unchanged. A null body makes the !! throw, and that exception is caught and
     * only logged.
     */
    suspend fun updateTotalCount1() {
        try {
            val year = period.substring(0, 3).toInt().plus(1911)
            val month = period.substring(3, 5).toInt().minus(1)
            val result: Response<ResponseInvoices> = invoiceUseCase.fetchInvoices(
                userUseCase.getBarcode(), year, month, false, queryType1, pageSize)
            if (result.isSuccessful) {
                val response = result.body()!!
                when(response.status) {
                    1, 2, 3 -> totalCount1 = response.totalCount
                    77 -> alertData.value = true
                    99 -> totalCount1 = response.totalCount
                }
            } else {
                Logger.log(result)
            }
        } catch (throwable: Throwable) {
            Logger.log(throwable.message)
        }
    }

    /**
     * Queries the later month of the period the same way, but status 77 is ignored here, so only
     * alertData from the earlier month can signal it.
     */
    suspend fun updateTotalCount2() {
        try {
            val year = period.substring(0, 3).toInt().plus(1911)
            val month = period.substring(3, 5).toInt()
            val result: Response<ResponseInvoices> = invoiceUseCase.fetchInvoices(
                userUseCase.getBarcode(), year, month, false, queryType1, pageSize)
            if (result.isSuccessful) {
                val response = result.body()!!
                when(response.status) {
                    1, 2, 3, 99 -> totalCount2 = response.totalCount
                }
            } else {
                Logger.log(result)
            }
        } catch (throwable: Throwable) {
            Logger.log(throwable.message)
        }
    }

    /**
     * Fetches page pageNumber1 of the earlier month's prized invoices. On an accepted status it
     * advances the page, stores and appends the invoices, and then calls itself while the server
     * reports another page.
     */
    suspend fun getPrized1CloudInvoiceHeaders() {
        try {
            val year = period.substring(0, 3).toInt().plus(1911)
            val month = period.substring(3, 5).toInt().minus(1)

            val result: Response<ResponseInvoices> = invoiceUseCase.fetchInvoices(userUseCase.getBarcode(), year, month, true, pageNumber1, pageSize)

            if (!result.isSuccessful) {
                Logger.log(result)
                return
            }

            val response = result.body()!!
            when(response.status) {
                1, 2, 3, 99 -> {
                    pageNumber1++
                    hasNextPage1 = response.hasNextPage
                    val responseInvoiceHeaderList = response.invoices
                    val list = getHeaderModelListAndInsert(responseInvoiceHeaderList)
                    for (i in list) {
                        invoiceModelList.add(i)
                    }

                    // Each page adds one level of recursion, and each level has its own try, so a
                    // throw on any page still sets prizedFetchFailed.
                    if (hasNextPage1) {
                        getPrized1CloudInvoiceHeaders()
                        return
                    }
                }
            }
        } catch (throwable: Throwable) {
            prizedFetchFailed = true
            Logger.log(throwable.message)
        }
    }

    /**
     * Mirrors the earlier-month fetcher for the later month, using pageNumber2 and hasNextPage2.
     */
    suspend fun getPrized2CloudInvoiceHeaders() {
        try {
            val year = period.substring(0, 3).toInt().plus(1911)
            val month = period.substring(3, 5).toInt()

            val result: Response<ResponseInvoices> = invoiceUseCase.fetchInvoices(userUseCase.getBarcode(), year, month, true, pageNumber2, pageSize)

            if (!result.isSuccessful) {
                Logger.log(result)
                return
            }

            val response = result.body()!!
            when(response.status) {
                1, 2, 3, 99 -> {
                    pageNumber2++
                    hasNextPage2 = response.hasNextPage
                    val responseInvoiceHeaderList = response.invoices
                    val list = getHeaderModelListAndInsert(responseInvoiceHeaderList)
                    for (i in list) {
                        invoiceModelList.add(i)
                    }

                    if (hasNextPage2) {
                        getPrized2CloudInvoiceHeaders()
                        return
                    }
                }
            }
        } catch (throwable: Throwable) {
            prizedFetchFailed = true
            Logger.log(throwable.message)
        }
    }

    /**
     * Inserts a detail only when the repository has none with the same invoice id and description.
     * A second item with an identical description on the same invoice is therefore skipped.
     */
    private suspend fun insertDetail(invoiceIdString: String, detail: ResponseInvoiceDetail) {
        val invoiceId = invoiceIdString
        val description = detail.description
        // Only this lookup is moved to Dispatchers.IO; the insert below runs on the caller's
        // dispatcher.
        val findDetailByInvoiceIdAndDescriptionCoroutine = withContext(Dispatchers.IO) {
            invoiceDBUseCase.findDetailByInvoiceIdAndDescription(invoiceId, description)
        }
        if (findDetailByInvoiceIdAndDescriptionCoroutine == null) {
            val detailEntity =
                InvoiceDetailEntity(
                    0,
                    detail.description,
                    detail.quantity,
                    detail.unitPrice,
                    detail.amount,
                    invoiceId
                )
            val detailList = listOf(detailEntity)
            invoiceDBUseCase.insertInvoices(detailList)
        }
    }

    /**
     * The entity key joins createdAt and number; for example, 20240301 and AB12345678 give
     * "20240301AB12345678". An exact match is updated in place. Otherwise, any record returned by
     * the range lookup is deleted first, and the new entity is stored through replaceInvoices.
     */
    private suspend fun insertOrUpdateInvoice(header: ResponseInvoiceHeader) {
        val findInvoice = invoiceDBUseCase.findInvoiceByNumberAndCreateAt(header.number,header.createdAt)
        if(findInvoice != null) {
            val invoice = InvoiceEntity(
                "${header.createdAt}${header.number}",
                header.prizeStatus,
                header.prizeInfo,
                header.number,
                header.amount,
                header.cardType,
                header.createdAt,
                header.sellerName ?: "",
                header.sellerBan
            )
            invoiceDBUseCase.updateInvoice(invoice)
        }
        else {
            val findInvoiceByNumberAndCreateAtRange = invoiceDBUseCase.findInvoiceByNumberAndCreateAtRange(header.number,header.createdAt)
            if(findInvoiceByNumberAndCreateAtRange != null){
                invoiceDBUseCase.deleteInvoice(findInvoiceByNumberAndCreateAtRange)
            }
            val invoice = InvoiceEntity(
                "${header.createdAt}${header.number}",
                header.prizeStatus,
                header.prizeInfo,
                header.number,
                header.amount,
                header.cardType,
                header.createdAt,
                header.sellerName ?: "",
                header.sellerBan
            )
            val list = listOf(invoice)
            invoiceDBUseCase.replaceInvoices(list)
        }
    }

    /**
     * Each header is stored before its details, which carry the same key string as the invoice
     * entity. The converted headers are returned in input order, and an empty input yields an
     * empty list.
     */
    private suspend fun getHeaderModelListAndInsert(list: List<ResponseInvoiceHeader>): List<CloudInvoiceHeader> {
        val resultList = ArrayList<CloudInvoiceHeader>()
        for(header in list) {
            val invoiceIdString = "${header.createdAt}${header.number}"
            insertOrUpdateInvoice(header)
            for (detail in header.details) {
                insertDetail(invoiceIdString,detail)
            }
            resultList.add(CloudInvoiceHeader.fromResponse(header))
        }
        return resultList
    }

}
