/*
 * Maps a currency entry: _id becomes id, currency_sign becomes currencySignature, and currency
 * matches its key directly by name.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CoinId(
        @SerializedName("_id")
    val id: String,
    val currency: String,
    @SerializedName("currency_sign")
        val currencySignature: String,
): Serializable
