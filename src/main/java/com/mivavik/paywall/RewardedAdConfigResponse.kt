/*
 * Gson model of the rewarded-ad settings inside the config reply; placementId also accepts the key
 * rewardedPlacementId.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class RewardedAdConfigResponse(
    @SerializedName("appId")
    val appId: String? = null,
    @SerializedName(value = "placementId", alternate = ["rewardedPlacementId"])
    val placementId: String? = null,
    @SerializedName("rewardedAdCallback")
    val rewardedAdCallback: String? = null
) {
    /**
     * Both resolvers turn a blank string into null, so callers only need to check for null.
     */
    fun resolvePlacementId(): String? {
        return placementId?.takeIf { it.isNotBlank() }
    }

    fun resolveCallbackUrl(): String? {
        return rewardedAdCallback?.takeIf { it.isNotBlank() }
    }
}
