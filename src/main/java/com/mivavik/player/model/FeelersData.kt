/*
 * Gson model of the feelers summary for one master details record: a total count, its Feelers
 * entries, raw timestamp strings, and the JSON "__v" field mapped to v. The Kotlin types are
 * non-null, but Gson can still leave a field null when the JSON omits it.
 */
package com.mivavik.player.model

import com.google.gson.annotations.SerializedName

data class FeelersData(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("master_details_id")
    val masterDetailsId: String,
    @SerializedName("feelers_count")
    val feelersCount: Int,
    @SerializedName("feelers")
    val feelers: List<Feelers>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("__v")
    val v: Int
)
