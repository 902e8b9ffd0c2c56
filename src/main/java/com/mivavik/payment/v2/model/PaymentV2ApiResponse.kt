/*
 * Generic envelope that Gson maps payment API replies into: status code, message, status text, an
 * error flag and a payload typed by T.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2ApiResponse<T>(
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("response")
    val response: T? = null,
    @SerializedName("error")
    val error: Boolean? = null
)
