/*
 * Access period model that Gson fills from snake_case keys, with the day, hour, value and expiry
 * fields as strings and the played flag as a Boolean.
 */
package com.mivavik.shodetailpage.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * It is Serializable, so it can be written with Java serialization.
 */
data class AccessPeriod(
    @SerializedName("days"  ) var days        : String,
    @SerializedName("hrs"   ) var hrs         : String,
    @SerializedName("value" ) var value       : String,
    @SerializedName("expiry_date"  ) var expiryDate      : String,
    @SerializedName("expiry_time_play") var expiryTimePlay: String,
    @SerializedName("is_played") var isPlayed:              Boolean,




    ): Serializable
