/*
 * Upload result; sourceUrl has no SerializedName, so Gson reads its own name.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

data class ResponseUploadImage(
    var sourceUrl: String
)
