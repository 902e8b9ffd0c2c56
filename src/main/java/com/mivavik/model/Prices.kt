/*
 * Gson model of one price entry, holding the currency, the coin balance, the amount and the
 * discount fields, with each JSON key named explicitly.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the data classes beside it, this is a plain class, so equality compares instances rather
 * than field values.
 */
class Prices (
    @SerializedName("_id")
    val id: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("balance_coin")
    val balanceCoin: Double,
    @SerializedName("currency_type")
    val currencyType: Int,
    @SerializedName("balance_amount")
    val balanceAmount: Int,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("coin_value")
    val coinValue: Double,
    @SerializedName("discounted_price")
    val discountedPrice: Double,
    @SerializedName("discounted_percentage")
    val discountedPercentage: Int
): Serializable
