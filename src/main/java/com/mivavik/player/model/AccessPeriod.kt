/*
 * Gson model of an access period holding an id, day and hour counts, and a value string.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName

data class AccessPeriod(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("days")
    val days: Int,
    @SerializedName("hrs")
    val hrs: Int,
    @SerializedName("value")
    val value: String
)
