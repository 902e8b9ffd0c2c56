package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

/**
 * Response data for a V2 in-app order.
 */
data class PaymentV2InAppOrderResponseData(
    @SerializedName("order_id") val orderId: String? = null,
    @SerializedName("classification") val classification: String? = null,
    @SerializedName("coins_added") val coinsAdded: Number? = null,
    @SerializedName("subscription_active") val subscriptionActive: Boolean? = null,
    @SerializedName("idempotent") val idempotent: Boolean? = null
)
