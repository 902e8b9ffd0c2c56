package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a payment call (checkout session, payment status), in the usual
 * envelope. Error bodies are read with this class too, for their message and statusCode.
 */
data class PaymentDetailsResponse(
    @SerializedName("error") val error: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String?,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("response") val response: PaymentResponse?
)
