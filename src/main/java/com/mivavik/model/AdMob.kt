/*
 * Pairs an ad duration with its nested AdMobData; both stay null when the JSON omits them.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdMob(
        @SerializedName("ad_duration")
        val adDuration: String?,
        @SerializedName("ad_id")
        val adId: AdMobData?
) : Serializable
