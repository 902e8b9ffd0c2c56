/*
 * Holds the notes of a V2 payment order, mapped from snake_case JSON keys by Gson, where every
 * field is optional.
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2OrderNotes(
    @SerializedName("classification") val classification: String? = null,
    @SerializedName("master_details_id") val masterDetailsId: String? = null,
    @SerializedName("subscription_id") val subscriptionId: String? = null,
    @SerializedName("redirect_path") val redirectPath: String? = null
)
