/*
 * Gson model for a pay-per-view payment; amount and classification serialize under their own
 * names.
 */
package com.mivavik.payment.properties

import com.google.gson.annotations.SerializedName

data class PaperViewPaymentProperties(
    var amount: Int?,
    @SerializedName("currency")
    var currencyCode: String?,
    @SerializedName("master_details_id")
    var masterDetailsId: String?,
    var classification: String?,
    @SerializedName("sho_type")
    var shoType: Int?

)
