/*
 * Error body with a status code, message and name, each parsed by Gson from JSON.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

data class ResponseMoneyError
(
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("name")
    var name: String
)
{

}
