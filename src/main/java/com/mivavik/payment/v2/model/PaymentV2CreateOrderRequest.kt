/*
 * Order-creation body with a required amount, typed as any Number, and a required currency;
 * payment type and nested notes default to null.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2CreateOrderRequest(
    @SerializedName("amount")
    val amount: Number,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("notes")
    val notes: PaymentV2OrderNotes? = null
)
