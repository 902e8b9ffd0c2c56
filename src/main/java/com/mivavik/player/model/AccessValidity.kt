/*
 * Gson model of access validity, with the play expiry time and date kept as raw strings plus a
 * played flag.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName

data class AccessValidity(
    @SerializedName("expiry_time_play")
    val expiryTimePlay: String,
    @SerializedName("expiry_date")
    val expiryDate: String,
    @SerializedName("is_played")
    val isPlayed: Boolean
)
