/*
 * Holds one cloud invoice in display form, built from either a network response or a stored
 * entity, and carried between screens as a Parcelable. Both factories reduce their source to the
 * same arguments for the shared create step, so the date, amount and sort key are formatted in one
 * place. The parcel write and read sequences list the fields in the same order and must stay
 * aligned.
 */
package header

import android.os.Parcel
import android.os.Parcelable
import app.invoice.data.InvoiceWithDetails
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoiceHeader
import items.InvoiceItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 雲端發票的一張發票（列表與明細對話框用）。timestamp 為建立時間（秒），sortKey 依建立時間與號碼排序。
 */
data class CloudInvoiceHeader(
    @JvmField val date: String,
    @JvmField val prizeStatus: Int,
    @JvmField val prizeInfo: InvoicePrizeInfo?,
    @JvmField val number: String,
    @JvmField val amount: Int,
    @JvmField val sellerName: String,
    @JvmField val sellerBan: String,
    @JvmField val timestamp: Long,
    @JvmField val items: List<InvoiceItem>,
    @JvmField val sortKey: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here must match createFromParcel field for field. All strings are non-null, so the
     * reader's !! holds for parcels this method writes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(prizeStatus)
        dest.writeParcelable(prizeInfo, flags)
        dest.writeString(number)
        dest.writeInt(amount)
        dest.writeString(sellerName)
        dest.writeString(sellerBan)
        dest.writeLong(timestamp)
        dest.writeTypedList(items)
        dest.writeString(sortKey)
    }

    companion object {
        /**
         * createdAt is in seconds: 1700000000 becomes Date(1700000000000), formatted in the
         * device's time zone. An amount of "12.5" becomes 12, and an unparseable one becomes 0.
         * The sort key joins timestamp and number as text, e.g. "1700000000" + "AB12345678".
         */
        private fun create(
            prizeStatus: Int, prizeInfo: InvoicePrizeInfo?, number: String, amount: String, sellerName: String,
            sellerBan: String, createdAt: Long, items: List<InvoiceItem>
        ) = CloudInvoiceHeader(
            SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(Date(createdAt * 1000)), prizeStatus, prizeInfo,
            number, amount.toDoubleOrNull()?.toInt() ?: 0, sellerName, sellerBan, createdAt, items, "$createdAt$number"
        )

        /**
         * A missing seller name becomes an empty string.
         */
        @JvmStatic
        fun fromResponse(header: ResponseInvoiceHeader) = create(
            header.prizeStatus, InvoicePrizeInfo.from(header.prizeInfo), header.number, header.amount,
            header.sellerName ?: "", header.sellerBan, header.createdAt,
            header.details.map { InvoiceItem(it.description, it.quantity, it.unitPrice, it.amount) }
        )

        /**
         * A null detail list gives an invoice with no items.
         */
        @JvmStatic
        fun fromEntity(entity: InvoiceWithDetails) = entity.invoice.let { invoice ->
            create(
                invoice.prizeStatus, InvoicePrizeInfo.from(invoice.prizeInfo), invoice.number, invoice.amount,
                invoice.sellerName, invoice.sellerBan, invoice.createdAt,
                entity.detailList.orEmpty().map { InvoiceItem(it.description, it.quantity, it.unitPrice, it.amount) }
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<CloudInvoiceHeader> {
            override fun createFromParcel(source: Parcel) = CloudInvoiceHeader(
                source.readString()!!, source.readInt(),
                source.readParcelable(InvoicePrizeInfo::class.java.classLoader), source.readString()!!,
                source.readInt(), source.readString()!!, source.readString()!!, source.readLong(),
                source.createTypedArrayList(InvoiceItem.CREATOR)!!, source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<CloudInvoiceHeader>(size)
        }
    }
}
