/*
 * Gson-mapped ad unlock settings: whether it is enabled, remaining unlocks today, and the daily
 * limit; all fields are nullable.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class EpisodePaywallAdUnlock(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("remainingToday") val remainingToday: Int? = null,
    @SerializedName("dailyLimit") val dailyLimit: Int? = null
)
