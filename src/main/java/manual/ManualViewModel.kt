package manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.data.InvoiceEntity
import model.InvoicePrizeInfo
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import util.InvoiceListUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import logging.Logger
import state.InvoiceState
import state.PrizeState
import event.AddInvoiceState

class ManualViewModel(
    private val invoiceDBUseCase: InvoiceRepository,
    private val invoiceUseCase: InvoiceRemoteDataSource,
    private val userUseCase: UserPreferences
) :
    ViewModel() {

    private val mutableInvoiceState: MutableLiveData<InvoiceState> = MutableLiveData()
    val invoiceState: LiveData<InvoiceState> = mutableInvoiceState

    private val mutablePrizeState: MutableLiveData<PrizeState> = MutableLiveData()
    val prizeState: LiveData<PrizeState> = mutablePrizeState

    private val mutableUiEvent: MutableLiveData<AddInvoiceState> = MutableLiveData()
    val uiEvent: LiveData<AddInvoiceState> = mutableUiEvent

    private suspend fun queryInvoice(
        number: String,
        sealCode: Int?,
        random: String?,
        createAt: Long
    ) {
        // A null sealCode is sent as 0 and a null random as an empty string. The last flag is true
        // when random is null or blank.
        val data: RequestEInvoice = RequestEInvoice.toThis(
            userUseCase.getBarcode(),
            number,
            sealCode ?: 0,
            "",
            random ?: "",
            createAt,
            random.isNullOrBlank()
        )
        val response = invoiceUseCase.service.getInvoice(
            data
        )
        // createAt is in epoch seconds, so it is scaled to milliseconds before formatting. For
        // example, 1700000000 becomes 1700000000000. Being a Long, the product does not overflow.
        val formatDate = SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.TAIWAN
        ).format(
            1000 * createAt
        )
        val header = response.content
        // A failed response or a null content saves nothing. The user gets ExpiredResult and goes
        // back to idle.
        if (response.isSuccess() && header != null) {
            Logger.log(header)
            val prizeStatus = header.prizeStatus
            val prize = header.prizeInfo
            // This when has no else branch. Status 4 with a null prizeInfo, or any status outside
            // 0..5, leaves prizeState unchanged, but the record is still saved below.
            when {
                prizeStatus in 0..3 -> {
                    mutablePrizeState.value = PrizeState.NoLotteryResult(formatDate)
                }  // 不符合
                prizeStatus == 5 -> { // 發票過期
                    mutablePrizeState.value = PrizeState.ExpiredPrizeState(formatDate)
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
            // This must run after the prize state is set. When an exact match already exists,
            // saveToDB replaces that state with ExpiredResult.
            saveToDB(number, createAt, header, formatDate)
        } else {
            mutablePrizeState.value = PrizeState.ExpiredResult(formatDate)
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
        // setValue is called from this coroutine, which relies on viewModelScope resuming on the
        // main thread.
        viewModelScope.launch {
            // Entered date to epoch seconds, then query the full invoice number
            val createAt = runCatching {
                SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(date)
            }.getOrNull()?.time?.div(1000) ?: 0L
            // A null prefix or number becomes empty, so "AB" with null gives "AB".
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
        // There are three outcomes. An exact match updates in place and reports idle. A match only
        // in range is replaced and reports exists. No match at all inserts and reports added.
        val old = invoiceDBUseCase.findInvoiceByNumberAndCreateAt(
            number,
            createAt
        )
        if (old != null) {
            val databaseInvoiceEntity = InvoiceEntity(
                invoiceId = header.createdAt + header.number,
                prizeStatus = header.prizeStatus,
                prizeInfo = header.prizeInfo,
                number = header.number,
                amount = header.amount,
                cardType = header.cardType,
                createdAt = header.createdAt,
                sellerName = header.sellerName ?: "",
                sellerBan = header.sellerBan
            )
            invoiceDBUseCase.updateInvoice(
                databaseInvoiceEntity
            )
            mutablePrizeState.value = PrizeState.ExpiredResult(formatDate)
            mutableUiEvent.value = AddInvoiceState.IdleEvent
            return
        } else {
            val old2 = invoiceDBUseCase.findInvoiceByNumberAndCreateAtRange(
                number,
                createAt
            )
            if (old2 == null) {
                val databaseInvoiceEntity = InvoiceEntity(
                    invoiceId = header.createdAt + header.number,
                    prizeStatus = header.prizeStatus,
                    prizeInfo = header.prizeInfo,
                    number = header.number,
                    amount = header.amount,
                    cardType = header.cardType,
                    createdAt = header.createdAt,
                    sellerName = header.sellerName ?: "",
                    sellerBan = header.sellerBan
                )
                val list = InvoiceListUtils.toList(
                    databaseInvoiceEntity
                )
                invoiceDBUseCase.replaceInvoices(
                    list
                )
                mutableUiEvent.value = AddInvoiceState.AddedState
                return
            } else {
                // The range match is removed first so the same invoice is not left stored twice
                // under another createAt.
                invoiceDBUseCase.deleteInvoice(
                    old2
                )
                val databaseInvoiceEntity2 = InvoiceEntity(
                    invoiceId = header.createdAt + header.number,
                    prizeStatus = header.prizeStatus,
                    prizeInfo = header.prizeInfo,
                    number = header.number,
                    amount = header.amount,
                    cardType = header.cardType,
                    createdAt = header.createdAt,
                    sellerName = header.sellerName ?: "",
                    sellerBan = header.sellerBan
                )
                val list = InvoiceListUtils.toList(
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
