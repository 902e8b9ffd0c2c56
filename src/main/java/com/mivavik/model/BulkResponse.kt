/*
 * Envelope for a server reply whose unannotated fields match JSON keys by property name, with the
 * payload decoded as PurchaseResponsedata.
 */
package com.mivavik.model

import com.google.gson.annotations.SerializedName

data class BulkResponse(
    val error: Boolean,
    val message: String,
    @SerializedName("response")
    val response: PurchaseResponsedata,
    val status: String,
    val statusCode: Int
)
