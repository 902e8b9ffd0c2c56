/*
 * Gson builds this Serializable record from JSON, nesting a Genre under master_details_id and a
 * Plan under plan_id; coins and currency use their own names as keys.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName
import com.mivavik.shodetailpage.model.Genre

import java.io.Serializable

data class TransactionId(
    @SerializedName("_id")
    var pid: String,
    @SerializedName("gudsho_receipt")
    var gudshoReceipt: String,

    @SerializedName("master_details_id")
    val masterDetailsId: Genre,
    @SerializedName("plan_id")
    val planId: Plan,
    val coins: Int,
    val currency: String?,
) : Serializable
