/*
 * Gson model of one feelers entry, holding an id, a feel code and its count.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName

data class Feelers(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("feel")
    val feel: Int,
    @SerializedName("feel_count")
    val feelCount: Int
)
