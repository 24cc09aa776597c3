/*
 * Looks up a manually entered invoice on a remote service, publishes its prize result and stores
 * it in the local database. launchQueryInvoice turns the entered date into epoch seconds and joins
 * the number parts, then queryInvoice sends the request with the user's barcode. A successful
 * response with a body sets prizeState from the returned status. saveToDB then writes the invoice
 * and sets uiEvent to report whether it was added, already present or not counted. Failure paths
 * only set uiEvent to IdleEvent and leave prizeState as it was.
 */
package manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.deleteInvoice
import app.invoice.findInvoiceByNumberAndCreateAt
import app.invoice.findInvoiceByNumberAndCreateAtRange
import app.invoice.replaceInvoices
import app.invoice.updateInvoice
import app.invoice.data.InvoiceEntity
import header.InvoicePrizeInfo
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import logging.Logger
import state.InvoiceState
import state.PrizeState
import state.AddInvoiceState

class ManualViewModel(
    private val invoiceDBUseCase: InvoiceRepository,
    private val invoiceUseCase: InvoiceRemoteDataSource,
    private val userUseCase: UserPreferences
) :
    ViewModel() {

    @JvmField val mutableInvoiceState: MutableLiveData<InvoiceState> = MutableLiveData()
    /**
     * Each read-only LiveData here is the same object as its mutable holder, typed so that callers
     * cannot post values through it.
     */
    val invoiceState: LiveData<InvoiceState> = mutableInvoiceState

    private val mutablePrizeState: MutableLiveData<PrizeState> = MutableLiveData()
    /**
     * Written only by queryInvoice, after a successful response with a body, and only when the
     * status matches one of its branches.
     */
    val prizeState: LiveData<PrizeState> = mutablePrizeState

    private val mutableUiEvent: MutableLiveData<AddInvoiceState> = MutableLiveData()
    /**
     * Set to IdleEvent on a network error, an unsuccessful response or an exact-match update, to
     * AddedState on a new insert, and to ExistsState when a range match is replaced.
     */
    val uiEvent: LiveData<AddInvoiceState> = mutableUiEvent

    suspend fun queryInvoice(
        number: String,
        sealCode: Int?,
        random: String?,
        createAt: Long
    ) {
        // A null seal code is sent as 0 and a null random code as an empty string. The last
        // argument is true when the random code is null, empty or only whitespace.
        val data: RequestEInvoice = RequestEInvoice.toThis(
            userUseCase.getBarcode(),
            number,
            sealCode ?: 0,
            "",
            random ?: "",
            createAt,
            random.isNullOrBlank()
        )
        // Only IOException is caught here. On it uiEvent becomes IdleEvent, and nothing is saved
        // or published to prizeState. Other exceptions from the call pass out of this method.
        val response = try {
            invoiceUseCase.networkInterface.putEInvoice(
                data
            )
        } catch (e: IOException) {
            mutableUiEvent.value = AddInvoiceState.IdleEvent
            return
        }
        // createAt is in seconds, so it is scaled by 1000 to the milliseconds SimpleDateFormat
        // expects; 86,400 seconds becomes 86,400,000 ms.
        val formatDate = SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.TAIWAN
        ).format(
            1000 * createAt
        )
        val header = response.body()
        // A failed response or a null content saves nothing. The user is told it was not counted.
        if (response.isSuccessful && header != null) {
            Logger.log(header)
            val prizeStatus = header.prizeStatus
            val prize = header.prizeInfo
            // A status outside 0..5, or status 4 with a null prizeInfo, matches no branch.
            // prizeState then keeps its previous value, while saveToDB still runs.
            when {
                prizeStatus in 0..2 -> {
                    mutablePrizeState.value = PrizeState.NoLotteryResult(formatDate)
                }  // 未開獎
                prizeStatus == 3 -> { // 不符合
                    mutablePrizeState.value = PrizeState.ExpiredPrizeState(formatDate)
                }
                prizeStatus == 5 -> { // 發票過期
                    mutablePrizeState.value = PrizeState.ExpiredResult(formatDate)
                }
                prizeStatus == 4 && prize != null -> { // 中獎
                    val data = InvoicePrizeInfo(
                        prize.year,
                        prize.month,
                        prize.prize,
                        prize.prizeType,
                        prize.prizeTypeName,
                        prize.prizeAmount
                    )
                    mutablePrizeState.value = PrizeState.WinResult(formatDate, data)
                }
            }
            // The prize state is set first; saveToDB then tells whether the invoice was added.
            saveToDB(number, createAt, header, formatDate)
        } else {
            mutableUiEvent.value = AddInvoiceState.IdleEvent
        }
    }

    fun launchQueryInvoice(
        two: String?,
        number: String?,
        date: String,
        random: String? = null,
        sealCode: Int? = null
    ) {
        viewModelScope.launch {
            // Entered date to epoch seconds, then query the full invoice number
            val createAt = runCatching {
                // A date that fails to parse gives null, so createAt becomes 0L and the query
                // still runs with it. The division by 1000 drops the milliseconds.
                SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(date)
            }.getOrNull()?.time?.div(1000) ?: 0L
            // A null part counts as empty, so two "AB" with number "12345678" gives "AB12345678".
            queryInvoice(
                two.orEmpty() + number.orEmpty(),
                sealCode,
                random,
                createAt
            )
        }
    }

    private suspend fun saveToDB(
        number: String,
        createAt: Long,
        header: ResponseInvoiceHeader,
        formatDate: String?
    ) {
        // There are three outcomes. An exact match updates in place and reports not counted. A match
        // only in range is replaced and reports exists. No match at all inserts and reports added.
        val old = invoiceDBUseCase.findInvoiceByNumberAndCreateAt(
            number,
            createAt
        )
        if (old != null) {
            // The key joins the server's createdAt and number, so it follows the response rather
            // than the entered values. For example, createdAt 1000 with number AB12345678 gives
            // 1000AB12345678. A null seller name is stored as empty.
            val databaseInvoiceEntity = InvoiceEntity(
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
            invoiceDBUseCase.updateInvoice(
                databaseInvoiceEntity
            )
            mutableUiEvent.value = AddInvoiceState.IdleEvent
            return
        } else {
            // Reached only when no row matches the exact number and time.
            val old2 = invoiceDBUseCase.findInvoiceByNumberAndCreateAtRange(
                number,
                createAt
            )
            if (old2 == null) {
                val databaseInvoiceEntity = InvoiceEntity(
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
                // The new row is stored through replaceInvoices as a one-element list.
                val list = listOf(
                    databaseInvoiceEntity
                )
                invoiceDBUseCase.replaceInvoices(
                    list
                )
                mutableUiEvent.value = AddInvoiceState.AddedState
                return
            } else {
                // The range match is deleted before the insert. Its key may differ from the new
                // one and would otherwise stay as a second row for the same invoice.
                invoiceDBUseCase.deleteInvoice(
                    old2
                )
                val databaseInvoiceEntity2 = InvoiceEntity(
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
                val list = listOf(
                    databaseInvoiceEntity2
                )
                invoiceDBUseCase.replaceInvoices(
                    list
                )
                mutableUiEvent.value = AddInvoiceState.ExistsState
            }
        }
    }
}
