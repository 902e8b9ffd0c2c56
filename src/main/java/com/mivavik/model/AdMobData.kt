/*
 * Wraps the ad URL read from the ad_url key, null when that key is missing.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdMobData(
        @SerializedName("ad_url")
        val adUrl: String?
) : Serializable
