package com.privovio.shaogaoinvoice.model.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The serials of the mascot styles to unlock.
 */
data class RequestSerials(
    @SerializedName("serials")
    val serials: List<Int>
)
