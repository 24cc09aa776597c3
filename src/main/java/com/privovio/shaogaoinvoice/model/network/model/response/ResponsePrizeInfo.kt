/*
 * Read-only prize details for an invoice header: year, month, prize codes and amount as integers,
 * with prizeTypeName as text.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

data class ResponsePrizeInfo
(
    @SerializedName("year")
    val year: Int,
    @SerializedName("month")
    val month: Int,
    @SerializedName("prize")
    val prize: Int,
    @SerializedName("prizeType")
    val prizeType: Int,
    @SerializedName("prizeTypeName")
    val prizeTypeName: String,
    @SerializedName("prizeAmount")
    val prizeAmount: Int
)
