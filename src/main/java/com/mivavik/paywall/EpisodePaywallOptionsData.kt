/*
 * Gson model of one episode's paywall options. Every field is nullable and defaults to null, so a
 * missing JSON key becomes null rather than an error.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class EpisodePaywallOptionsData(
    @SerializedName("episodeId") val episodeId: String? = null,
    @SerializedName("coinPrice") val coinPrice: Int? = null,
    @SerializedName("userCoinBalance") val userCoinBalance: Int? = null,
    @SerializedName("isSubscribed") val isSubscribed: Boolean? = null,
    @SerializedName("access") val access: EpisodePaywallAccess? = null,
    @SerializedName(
        value = "hasAccess",
        alternate = ["accessGranted", "isUnlocked", "unlocked", "canAccess"]
    )
    val hasAccess: Boolean? = null,
    @SerializedName("isLocked") val isLocked: Boolean? = null,
    @SerializedName("adUnlock") val adUnlock: EpisodePaywallAdUnlock? = null,
    @SerializedName("subscriptionOptions") val subscriptionOptions: EpisodePaywallSubscriptionOptions? = null
) {
    /**
     * Any of three signals counts as unlocked: nested access.hasAccess true, top-level hasAccess
     * (or one of its alternate keys) true, or isLocked explicitly false. A null isLocked does not
     * count, so a payload with all three null reads as locked.
     */
    fun indicatesEpisodeUnlocked(): Boolean =
        access?.hasAccess == true || hasAccess == true || isLocked == false
}
