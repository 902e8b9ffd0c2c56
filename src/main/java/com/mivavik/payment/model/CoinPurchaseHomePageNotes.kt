/*
 * Holds coin purchase notes whose backing fields carry Expose and SerializedName, so Gson maps
 * them to snake_case keys such as bonus_token.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoinPurchaseHomePageNotes(
    @field:Expose @field:SerializedName("classification") var classification: String,
    @field:Expose @field:SerializedName("token") var token: Double,
    @field:Expose @field:SerializedName("bonus_token") var bonusToken: Double,
    @field:Expose @field:SerializedName("coin_id") var coinId: String
)
