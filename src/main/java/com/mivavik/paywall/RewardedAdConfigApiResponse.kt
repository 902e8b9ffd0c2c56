/*
 * Gson model of the rewarded-ad config reply envelope; every field is nullable and defaults to
 * null, so missing keys leave fields null.
 */
package com.mivavik.paywall

import com.google.gson.annotations.SerializedName

data class RewardedAdConfigApiResponse(
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("response")
    val response: RewardedAdConfigResponse? = null
)
