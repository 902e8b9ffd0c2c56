/*
 * Coin-debit request body pairing a classification string with a target episode id.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2CoinDebitRequest(
    @SerializedName("classification")
    val classification: String,
    @SerializedName("episode_id")
    val episodeId: String
)
