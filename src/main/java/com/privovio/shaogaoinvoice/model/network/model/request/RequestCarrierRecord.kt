package com.privovio.shaogaoinvoice.model.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The member's e-invoice carrier (mobile barcode) and its verify code, to be recorded by the server.
 */
data class RequestCarrierRecord(
    @SerializedName("barcode")
    val barcode: String,
    @SerializedName("verifyCode")
    val verifyCode: String
)
