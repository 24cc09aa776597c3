/*
 * One page of an invoice listing, with status, statusInfo and the total amount alongside the
 * headers in invoices.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * pageIndex, pageTotal, totalCount and hasNextPage describe paging. statusInfo is the only
 * nullable field, and invoices is a MutableList, so entries can be added in place.
 */
data class ResponseInvoices
(
    @SerializedName("invoices")
    var invoices: MutableList<ResponseInvoiceHeader>,
    @SerializedName("status")
    var status: Int,
    @SerializedName("totalAmount")
    var totalAmount: Int,
    @SerializedName("statusInfo")
    var statusInfo: String?,
    @SerializedName("pageIndex")
    var pageIndex: Int,
    @SerializedName("pageTotal")
    var pageTotal: Int,
    @SerializedName("totalCount")
    var totalCount: Int,
    @SerializedName("hasNextPage")
    var hasNextPage: Boolean
)
