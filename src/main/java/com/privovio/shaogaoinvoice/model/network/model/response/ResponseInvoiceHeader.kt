/*
 * Invoice header parsed by Gson: number, amount, card type, creation time, seller and its line
 * items in details.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * prizeInfo and sellerName are the only nullable fields. isPaper is private, so no other class can
 * read it, though Gson still fills it when parsing.
 */
data class ResponseInvoiceHeader
(
    @SerializedName("prizeStatus")
    var prizeStatus: Int,
    @SerializedName("prizeInfo")
    var prizeInfo: ResponsePrizeInfo?,
    @SerializedName("number")
    var number: String,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("cardType")
    var cardType: String,
    @SerializedName("createdAt")
    var createdAt: Long,
    @SerializedName("sellerName")
    var sellerName: String?,
    @SerializedName("sellerBan")
    var sellerBan: String,
    @SerializedName("isPaper")
    private var isPaper: Boolean,
    @SerializedName("details")
    var details: List<ResponseInvoiceDetail>
)
