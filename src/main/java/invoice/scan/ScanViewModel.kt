/*
 * Queries the backend for one scanned invoice barcode, publishes the prize outcome on prizeInfo
 * and saves the returned invoice locally. It also publishes on invoiceStatus whether the invoice
 * was new or replaced a stored one. Date digits in the barcode are decoded into a display date and
 * a seconds timestamp; with the ten-character prefix, that timestamp locates any stored copy.
 * SearchBarcodeCoroutine reads and writes lastScanTime to space out scans. LiveData values are set
 * directly, so queryInvoice must resume on the main thread.
 */
package invoice.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.privovio.shaogaoinvoice.model.network.model.request.RequestEInvoice
import app.invoice.data.InvoiceEntity
import header.InvoicePrizeInfo
import state.AddInvoiceState
import state.ScanResult
import app.invoice.InvoiceRemoteDataSource
import app.invoice.InvoiceRepository
import app.invoice.UserPreferences
import app.invoice.deleteInvoice
import app.invoice.findInvoiceByNumberAndCreateAtRange
import app.invoice.replaceInvoices
import util.log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ScanViewModel(
    private val userUseCase: UserPreferences,
    private val invoiceDBUseCase: InvoiceRepository,
    private val invoiceUseCase: InvoiceRemoteDataSource
) : ViewModel() {

    private val mutablePrizeInfo = MutableLiveData<ScanResult>()

    val prizeInfo: LiveData<ScanResult> = mutablePrizeInfo

    private val mutableInvoiceStatus = MutableLiveData<AddInvoiceState>()

    val invoiceStatus: LiveData<AddInvoiceState> = mutableInvoiceStatus

    var lastScanTime: Long = 0L

    /**
     * The request is sent before the barcode is parsed, so a barcode too short or non-numeric at
     * positions 10 to 16 throws only after the call.
     */
    suspend fun queryInvoice(barcode: String) {

        val resp = invoiceUseCase.networkInterface.putEInvoice(
            RequestEInvoice.toThis(
                userUseCase.getBarcode(),
                barcode,
                false
            )
        )


        // Positions 10 to 12 hold a three-digit year that adding 1911 makes Gregorian; e.g. digits
        // 1120315 give 2023, month index 2 and day 15, so dateText is 2023/03/15.
        val year = (Integer.parseInt(barcode.substring(10, 13))).toInt()
        val month = (Integer.parseInt(barcode.substring(13, 15))).toInt()
        val day = (Integer.parseInt(barcode.substring(15, 17))).toInt()

        val calendar = Calendar.getInstance(Locale.TAIWAN).clone() as Calendar

        // Hours, minutes and seconds are zeroed but milliseconds keep the current value; dividing
        // by 1000 below drops them, leaving whole seconds at local midnight.
        calendar.set(year + 1911, month - 1, day, 0, 0, 0)

        val timeStamp = calendar.timeInMillis / 1000

        val dateText = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(timeStamp * 1000)


        // Two letters plus eight digits under SearchBarcodeCoroutine's pattern.
        val invoicePrefix = barcode.substring(0, 10)

        if (resp.isSuccessful && resp.body() != null) {

            val header = resp.body()!!

            header.log()

            //判斷發票是否中獎
            when (header.prizeStatus) {

                in 0..2 -> {
                    // 尚未開獎
                    mutablePrizeInfo.value = ScanResult.NoLottery(dateText)
                }
                // Status values outside 0 to 5 match no branch and leave prizeInfo unchanged, yet
                // the invoice is still saved below.
                3 -> {
                    // 沒有 中獎
                    mutablePrizeInfo.value = ScanResult.NoWin(dateText)
                }
                5 -> {
                    mutablePrizeInfo.value = ScanResult.Expired(dateText)
                }
                4 -> {
                    // A status of 4 with no prizeInfo publishes nothing.
                    header.prizeInfo?.let {

                        val info = InvoicePrizeInfo(
                            it.year,
                            it.month,
                            it.prize,
                            it.prizeType,
                            it.prizeTypeName,
                            it.prizeAmount
                        )

                        mutablePrizeInfo.value = ScanResult.Reward(dateText, info)
                    }
                }


            }

            val existed = invoiceDBUseCase.findInvoiceByNumberAndCreateAtRange(
                invoicePrefix,
                timeStamp
            )

            if (existed == null) {
                // The key joins createdAt and number; a null seller name is stored as an empty
                // string.
                val entity = InvoiceEntity(
                    "${header.createdAt}${header.number}",
                    header.prizeStatus,
                    header.prizeInfo,
                    header.number,
                    header.amount,
                    header.cardType,
                    header.createdAt,
                    header.sellerName.orEmpty(),
                    header.sellerBan
                )
                invoiceDBUseCase.replaceInvoices(listOf(entity))

                mutableInvoiceStatus.value = AddInvoiceState.AddedState
            } else {
                // Deleting first stops a stored row under a different key from staying beside the
                // new one; both branches then write the same entity.
                invoiceDBUseCase.deleteInvoice(existed)

                val entity = InvoiceEntity(
                    "${header.createdAt}${header.number}",
                    header.prizeStatus,
                    header.prizeInfo,
                    header.number,
                    header.amount,
                    header.cardType,
                    header.createdAt,
                    header.sellerName.orEmpty(),
                    header.sellerBan
                )
                invoiceDBUseCase.replaceInvoices(listOf(entity))

                // Reported as existing even though the row was rewritten with fresh backend data.
                mutableInvoiceStatus.value = AddInvoiceState.ExistsState
            }
        }else{
            // Any failed response or empty body (not an invoice the backend takes) is not counted.
            mutableInvoiceStatus.value = AddInvoiceState.IdleEvent
        }
    }
}
