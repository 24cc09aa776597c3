/*
 * Holds a member's id and nickname from JSON; both private and nullable.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

data class ResponseNickName(
    @SerializedName("id")
    private var memberId: Long?,
    @SerializedName("nickname")
    private var nickname: String?
)
