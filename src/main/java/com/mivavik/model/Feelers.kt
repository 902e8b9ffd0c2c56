/*
 * Holds feel counts, a feelers count, a mapper list and a percentage; feelers nests further
 * Feelers, and only feelArrangement can be reassigned.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Feelers(
    var feelArrangement: Int,
    val feel: Int,
    @SerializedName("feel_count")
    val feelCount: Int,
    @SerializedName("feelers_count")
    val totalFeelersCount: Int,
    val mapper: List<Int>,
    val feelers: List<Feelers>,
    @SerializedName("feel_percent")
    val feelPercentage : Float

) : Serializable
