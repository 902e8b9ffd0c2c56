/*
 * Holds the Gson-mapped fields of a coin purchase: token and bonus token amounts as Doubles, with
 * coin id and classification left null unless set.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 data class CoinPurchaseStripePayment(
    @SerializedName("token")
    @Expose
    var token: Double,
    @SerializedName("bonus_token")
    @Expose
    var bonusToken: Double,
    @SerializedName("coin_id")
    @Expose
    var coinId: String? = null,
    @SerializedName("classification")
    @Expose
    var classification: String? = null
)
