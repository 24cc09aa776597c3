/*
 * Login result parsed by Gson: access token, barcode, mobile number, email, verification flag,
 * login path, public carrier id, status code, ttl and user id.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * carriers has no SerializedName, so Gson's default naming reads it from the JSON key carriers. It
 * is the only nullable field.
 */
data class ResponseMoneyLogin
(
    @SerializedName("access_token")
    var accessToken: String,
    @SerializedName("barcode")
    var barcodeString: String,
    var carriers: ResponseCarrierGroup?,
    @SerializedName("mobile")
    var mobilePhoneNumber: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("is_email_verified")
    var isEmailVerified: Int,
    @SerializedName("login_path")
    var loginPath: Int,
    @SerializedName("public_carrier_id")
    var publicCarrierId: String,
    @SerializedName("statusCode")
    var statusCode: Int,
    @SerializedName("ttl")
    var ttl: Int,
    @SerializedName("user_id")
    var userId: Int
)
