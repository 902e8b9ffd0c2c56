/*
 * Card details serialized by Gson under snake_case keys; all three fields are required, non-null
 * strings.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2CardRequest(
    @SerializedName("card_name")
    val cardName: String,
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("expire_at")
    val expireAt: String
)
