/*
 * One invoice line item from JSON. The quantity, unit price and amount all arrive as non-null
 * strings, so callers must parse them before any arithmetic.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

data class ResponseInvoiceDetail
(
    @SerializedName("description")
    var description: String,
    @SerializedName("quantity")
    var quantity: String,
    @SerializedName("unitPrice")
    var unitPrice: String,
    @SerializedName("amount")
    var amount: String
)
