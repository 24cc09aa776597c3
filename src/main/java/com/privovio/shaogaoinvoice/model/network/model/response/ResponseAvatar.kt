/*
 * Holds a member's id and image as parsed by Gson; both private and nullable.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

data class ResponseAvatar(
    @SerializedName("id")
    private var memberId: Long?,
    @SerializedName("image")
    private var image: String?
)
