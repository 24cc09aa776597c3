package com.privovio.shaogaoinvoice.ui.main.model

import com.google.gson.annotations.SerializedName

/**
 * Remote config's "openPrizeStatus": the period (ROC year + its later month, e.g. "11302") and
 * whether its numbers are drawn (1 opens the lottery page, 0 shows the message).
 */
data class OpenPrizeStatusData(
    @SerializedName("period")
    val period: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("message")
    val message: String
)
