/*
 * Body for an in-app store order: five required strings give product, transaction, receipt,
 * platform and classification, while notes is an untyped Gson JsonObject that defaults to null.
 */
package com.mivavik.payment.v2.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PaymentV2InAppOrderRequest(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("receipt")
    val receipt: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("classification")
    val classification: String,
    @SerializedName("notes")
    val notes: JsonObject? = null
)
