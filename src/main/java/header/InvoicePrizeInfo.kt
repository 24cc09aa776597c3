/*
 * Carries an invoice's prize details as a Parcelable. They are copied field by field from the
 * network response by from, which passes a null response through as null.
 */
package header

import android.os.Parcel
import android.os.Parcelable
import com.privovio.shaogaoinvoice.model.network.model.response.ResponsePrizeInfo

/** 中獎資訊（期別年月、獎別、獎金） */
data class InvoicePrizeInfo(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val prize: Int,
    @JvmField val prizeType: Int,
    @JvmField val prizeTypeName: String,
    @JvmField val prizeAmount: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(prize)
        dest.writeInt(prizeType)
        dest.writeString(prizeTypeName)
        // The nullable amount goes through writeValue so that a null survives. The reader casts
        // readValue back to Int?, and its order must match this list.
        dest.writeValue(prizeAmount)
    }

    companion object {
        @JvmStatic
        fun from(info: ResponsePrizeInfo?): InvoicePrizeInfo? =
            info?.let { InvoicePrizeInfo(it.year, it.month, it.prize, it.prizeType, it.prizeTypeName, it.prizeAmount) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoicePrizeInfo> {
            // A null name string is read back as an empty string.
            override fun createFromParcel(source: Parcel) = InvoicePrizeInfo(
                source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString() ?: "",
                source.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int) = arrayOfNulls<InvoicePrizeInfo>(size)
        }
    }
}
