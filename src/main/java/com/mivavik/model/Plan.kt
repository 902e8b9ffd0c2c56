/*
 * Gson model of a plan: price and total_coins arrive as strings, so callers must parse them before
 * doing arithmetic.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Plan (
    @SerializedName("_id")
    val id: String,
    val name: String,
    val price: String,
    @SerializedName("is_base_plan")
    val isBasePlan: Boolean,
    @SerializedName("total_coins")
    val totalCoins: String,
    val slug: String,
): Serializable
