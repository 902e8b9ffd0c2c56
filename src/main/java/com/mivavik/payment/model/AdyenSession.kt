/*
 * Holds a payment session that Gson fills from JSON, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.mivavik.payment.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Currency
 * appears both here and inside the nested Amount.
 */
data class AdyenSession(
    @SerializedName("url") val url: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("clientKey") val clientKey: String?,
    @SerializedName("environment") val environment: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("amount") val amount: Amount?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("expiresAt") val expiresAt: String?,
    @SerializedName("merchantAccount") val merchantAccount: String?,
    @SerializedName("mode") val mode: String?,
    @SerializedName("reference") val reference: String?,
    @SerializedName("returnUrl") val returnUrl: String?,
    @SerializedName("shopperEmail") val shopperEmail: String?,
    @SerializedName("shopperReference") val shopperReference: String?,
    @SerializedName("themeId") val themeId: String?
)
