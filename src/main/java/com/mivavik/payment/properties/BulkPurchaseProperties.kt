/*
 * Holds bulk purchase fields for Gson, mapping the id to the JSON key subscription_id.
 */
package com.mivavik.payment.properties

import com.google.gson.annotations.SerializedName

data class BulkPurchaseProperties(
    var amount: Int?,
    @SerializedName("currency")
    var currencyCode: String?,
    var classification: String?,
    @SerializedName("subscription_id")
    var masterDetailsId: String?

)
