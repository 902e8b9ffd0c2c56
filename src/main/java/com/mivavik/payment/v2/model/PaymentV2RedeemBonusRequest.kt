/*
 * Request body with one required currency string, serialized by Gson under the key "currency".
 */
package com.mivavik.payment.v2.model

import com.google.gson.annotations.SerializedName

data class PaymentV2RedeemBonusRequest(
    @SerializedName("currency") val currency: String
)
