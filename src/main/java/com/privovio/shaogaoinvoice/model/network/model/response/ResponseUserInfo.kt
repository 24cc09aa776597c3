package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The member as the grow server knows it: level, unlocked mascot styles and a ban, if any.
 */
data class ResponseUserInfo(
    @SerializedName("memberId")
    val memberId: Long,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("invoiceCount")
    val invoiceCount: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("unlockedSerials")
    val unlockedSerials: List<Int>,
    @SerializedName("remainingBanSeconds")
    val remainingBanSeconds: Long
)
