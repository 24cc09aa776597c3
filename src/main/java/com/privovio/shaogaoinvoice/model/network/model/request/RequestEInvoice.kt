package com.privovio.shaogaoinvoice.model.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * One invoice to store under a carrier barcode: either the text of its QR code, or its number,
 * date (epoch seconds), random code and seal code as entered by hand. headerOnly asks for the
 * header alone (no random code to read the details with).
 */
data class RequestEInvoice(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("qrText")
    val qrText: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("sealCode")
    val sealCode: Int = 0,
    @SerializedName("sellerBan")
    val sellerBan: String = "",
    @SerializedName("random")
    val random: String = "",
    @SerializedName("createdAt")
    val createdAt: Long = 0L,
    @SerializedName("headerOnly")
    val headerOnly: Boolean = false
) {
    companion object {
        /** From a scanned QR code. */
        @JvmStatic
        fun toThis(barcode: String, qrText: String, headerOnly: Boolean) =
            RequestEInvoice(barcode, qrText = qrText, headerOnly = headerOnly)

        /** From the fields entered by hand. */
        @JvmStatic
        fun toThis(
            barcode: String,
            number: String,
            sealCode: Int,
            sellerBan: String,
            random: String,
            createdAt: Long,
            headerOnly: Boolean
        ) = RequestEInvoice(barcode, "", number, sealCode, sellerBan, random, createdAt, headerOnly)
    }
}
