/*
 * Holds one invoice line as four strings, parceled in a fixed order.
 */
package items

import android.os.Parcel
import android.os.Parcelable

/** 發票的一筆商品明細 */
data class InvoiceItem(
    @JvmField val description: String,
    @JvmField val quantity: String,
    @JvmField val unitPrice: String,
    @JvmField val amount: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * createFromParcel reads the fields back in this same order. All four fields are non-null,
     * which its !! relies on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(quantity)
        dest.writeString(unitPrice)
        dest.writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceItem> {
            override fun createFromParcel(source: Parcel) =
                InvoiceItem(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<InvoiceItem>(size)
        }
    }
}
