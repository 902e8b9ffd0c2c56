/*
 * Gson-mapped episode access state: the access flag, how access was granted, and when; all fields
 * are nullable.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class EpisodePaywallAccess(
    @SerializedName("hasAccess") val hasAccess: Boolean? = null,
    @SerializedName("via") val via: String? = null,
    @SerializedName("grantedAt") val grantedAt: String? = null
)
