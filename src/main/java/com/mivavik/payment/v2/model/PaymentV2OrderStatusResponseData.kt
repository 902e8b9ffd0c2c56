/*
 * Models the status of a V2 payment order as Gson reads it from JSON, and any key that is absent
 * leaves its field null.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2OrderStatusResponseData(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("payment_type") val paymentType: Int? = null,
    @SerializedName("amount") val amount: Number? = null,
    @SerializedName("currency") val currency: String? = null
)
