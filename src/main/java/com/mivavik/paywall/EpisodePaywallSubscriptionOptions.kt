/*
 * Gson model for monthly and annual subscription prices, with each price null when its key is
 * absent.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class EpisodePaywallSubscriptionOptions(
    @SerializedName("monthlyPrice") val monthlyPrice: Double? = null,
    @SerializedName("annualPrice") val annualPrice: Double? = null
)
