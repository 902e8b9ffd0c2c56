/*
 * Gson envelope around an episode's paywall options, with status text, an error flag and the
 * payload under "response". Every field is nullable, so an absent key leaves null.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class EpisodePaywallOptionsResponse(
    @SerializedName("statusCode") val statusCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("response") val response: EpisodePaywallOptionsData? = null,
    @SerializedName("error") val error: Boolean? = null
)
